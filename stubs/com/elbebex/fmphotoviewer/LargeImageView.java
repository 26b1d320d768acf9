package com.elbebex.fmphotoviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

import vm.FileBitmapDecoderFactory;

/**
 * Stand-in for the repackaged LargeImageView library (a viewer that decodes huge pictures region
 * by region while zooming; no registry serves it). This one shows the whole picture, decoded at a
 * sample size that keeps its longer side within 2048 pixels, fitted to the view; it does not zoom,
 * so its scale stays 1.
 */
public class LargeImageView extends ImageView {

    private static final int MAX_SIDE = 2048;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LargeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImage(FileBitmapDecoderFactory source) {
        int[] size = source.getImageInfo();
        int sample = 1;
        while (Math.max(size[0], size[1]) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try {
            BitmapRegionDecoder decoder = source.made();
            Bitmap bitmap = decoder.decodeRegion(new Rect(0, 0, size[0], size[1]), options);
            decoder.recycle();
            setImageBitmap(bitmap);
        } catch (IOException | RuntimeException e) {
            setImageDrawable(null);
        }
    }

    public float getScale() {
        return 1f;
    }
}
