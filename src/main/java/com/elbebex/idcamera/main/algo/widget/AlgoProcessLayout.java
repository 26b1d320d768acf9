package com.elbebex.idcamera.main.algo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The source photo shown while the algorithm runs.
 */
public class AlgoProcessLayout extends FrameLayout {

    public final ImageView imageView;

    public AlgoProcessLayout(Context context) {
        this(context, null);
    }

    public AlgoProcessLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void bind(Bitmap source) {
        imageView.setImageBitmap(source);
    }

    /** Lets the photo go once processing is over. */
    public void release() {
        imageView.setImageDrawable(null);
    }
}
