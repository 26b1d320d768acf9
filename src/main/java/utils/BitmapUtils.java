package utils;

import android.graphics.Bitmap;

/**
 * Bitmap helpers; hands on to app.display.BitmapUtils.
 */
public class BitmapUtils {

    /** The bitmap scaled by the factor in both directions. */
    public static Bitmap scale(Bitmap bitmap, float scale) {
        return app.display.BitmapUtils.scale(bitmap, scale);
    }
}
