package com.elbebex.idphotocore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Stand-in for the ID-photo algorithm core (a native segmentation engine whose model package the
 * app downloads), which cuts the person out and sets them on the chosen background at the norm's
 * size. This stand-in needs no package (it is ready once initialised) and cuts nothing out: it
 * crops the photo's middle to the 5:7 shape of an ID photo and lays it over the background
 * colour.
 */
public class PhotoCore {

    private static volatile boolean ready;

    public static void init(Context context) {
        ready = true;
    }

    public static boolean isReady(Context context) {
        return ready;
    }

    public static Bitmap process(Bitmap source, int backgroundColor, int pixelId) {
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = Math.min(width, height * 5 / 7);
        int cropHeight = Math.min(height, cropWidth * 7 / 5);
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        Bitmap result = Bitmap.createBitmap(Math.max(1, cropWidth), Math.max(1, cropHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(backgroundColor);
        canvas.drawBitmap(source, new Rect(left, top, left + cropWidth, top + cropHeight),
                new Rect(0, 0, cropWidth, cropHeight), null);
        return result;
    }
}
