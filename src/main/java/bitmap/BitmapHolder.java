package bitmap;

import android.graphics.Bitmap;

/**
 * The ID photo last made by the algorithm, shared by the result and order pages.
 */
public class BitmapHolder {

    private static volatile Bitmap bitmap;

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static void setBitmap(Bitmap value) {
        bitmap = value;
    }
}
