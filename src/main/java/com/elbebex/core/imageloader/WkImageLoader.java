package com.elbebex.core.imageloader;

import android.content.Context;
import android.widget.ImageView;

import imageloader.ImageRequestManager;

/**
 * Loads an image URL into an ImageView through imageloader.ImageRequestManager.
 */
public class WkImageLoader {

    /** Nothing is loaded when there is no view to show the image. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        ImageRequestManager.with(context).load(url).into(imageView);
    }
}
