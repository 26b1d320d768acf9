/*
 * Keeps a per-watermark remark on/off flag in PrefsHelper, keyed by the tag.
 */
package app.watermark3;

import android.text.TextUtils;

import y30.PrefsHelper;

public class RemarkSelectUtil {

    /**
     * Only whether this value is empty matters: isRemarkSet tests the stored value for emptiness,
     * not for equality with this string.
     */
    private static final String KEY_WMREMARKSELECTUTIL_REMARKCONTENT = "KEY_WMREMARKSELECTUTIL_REMARKCONTENT";

    public static boolean isRemarkSet(String watermarkTag) {
        String content = PrefsHelper.getString("key_wmselectutil_remarkcontent" + watermarkTag);
        return !TextUtils.isEmpty(content);
    }

    public static void saveRemark(String watermarkTag, boolean isStart) {
        if (isStart) {
            PrefsHelper.putString("key_wmselectutil_remarkcontent" + watermarkTag, KEY_WMREMARKSELECTUTIL_REMARKCONTENT);
        } else {
            PrefsHelper.putString("key_wmselectutil_remarkcontent" + watermarkTag, "");
        }
    }
}
