/*
 * Stores watermark scale factors in PrefsHelper, one per tag plus a separate one for getXcpzSize;
 * each read defaults to 1 when nothing is saved.
 */
package app.watermark3;

import y30.PrefsHelper;

public class ViewSizeUtil {

    public static float getViewSize(String watermarkTag) {
        return PrefsHelper.getFloat("key_wmviewsizevalue" + watermarkTag, 1);
    }

    public static void saveViewSize(String watermarkTag, float size) {
        PrefsHelper.putFloat("key_wmviewsizevalue" + watermarkTag, size);
    }

    public static float getXcpzSize() {
        return PrefsHelper.getFloat("key_wmviewsize_xcpzsizevalue", 1);
    }

    public static void saveXcpzSize(float size) {
        PrefsHelper.putFloat("key_wmviewsize_xcpzsizevalue", size);
    }

}
