/*
 * Stores two per-watermark settings in PrefsHelper, an image path and a position flag, under keys
 * made by appending the watermark tag to a fixed prefix. The flag is a string: the tag itself when
 * set, empty otherwise.
 */
package app.watermark3;

import android.text.TextUtils;

import y30.PrefsHelper;

public class LogoHeadUtil {

    public static String getImagePath(String watermarkTag) {
        return PrefsHelper.getString("key_wmlogohead_imagepath" + watermarkTag);
    }

    public static boolean isPositionSet(String watermarkTag) {
        String position = PrefsHelper.getString("key_wmlogohead_position" + watermarkTag);
        return !TextUtils.isEmpty(position);
    }

    public static void saveImagePath(String watermarkTag, String path) {
        PrefsHelper.putString("key_wmlogohead_imagepath" + watermarkTag, path);
    }

    public static void savePosition(String watermarkTag, boolean isPositionSet) {
        if (isPositionSet) {
            // With an empty tag the stored value is empty too, so isPositionSet reads false even
            // after saving true.
            PrefsHelper.putString("key_wmlogohead_position" + watermarkTag, watermarkTag);
        } else {
            PrefsHelper.putString("key_wmlogohead_position" + watermarkTag, "");
        }
    }

}
