package util;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Bitmap helpers; hands on to app.display.BitmapUtils.
 */
public class BitmapUtils {

    /** The view as laid out now, in a new bitmap. */
    public static Bitmap fromView(View view) {
        return app.display.BitmapUtils.fromView(view);
    }

    /** The bitmap scaled by the factor in both directions. */
    public static Bitmap scale(Bitmap bitmap, float scale) {
        return app.display.BitmapUtils.scale(bitmap, scale);
    }
}
