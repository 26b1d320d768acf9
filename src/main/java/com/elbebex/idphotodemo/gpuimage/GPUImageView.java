package com.elbebex.idphotodemo.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the ID photo, turned by a right-angle rotation and fitted to the view.
 */
public class GPUImageView extends ImageView {

    public Bitmap image;

    public GPUImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        setImageBitmap(bitmap);
    }

    public void setRotation(Rotation rotation) {
        setRotation((float) rotation.asInt());
    }
}
