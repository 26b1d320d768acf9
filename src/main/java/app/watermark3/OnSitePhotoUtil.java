/*
 * Reads and writes a per-watermark on/off flag in PrefsHelper, stored as a non-empty or empty
 * string under a key ending in the tag. Both methods bail out early for an empty tag or when
 * FeatureSwitch.isOnSitePhotoEnabled is false.
 */
package app.watermark3;

import android.text.TextUtils;

import y30.FeatureSwitch;
import y30.PrefsHelper;

public class OnSitePhotoUtil {

    public static boolean hasOnSitePhoto(String watermarkTag) {
        if (TextUtils.isEmpty(watermarkTag)) {
            return false;
        }

        // With the switch off this reports false without reading, and the write below is skipped,
        // so an earlier stored value comes back once the switch is on again.
        if (!FeatureSwitch.isOnSitePhotoEnabled()) {
            return false;
        }

        String xcpz = PrefsHelper.getString("key_wmxianchangpaizhao" + watermarkTag);
        return !TextUtils.isEmpty(xcpz);
    }

    public static void saveOnSitePhoto(String waterMarkTag, boolean has) {
        if (TextUtils.isEmpty(waterMarkTag)) {
            return;
        }

        if (!FeatureSwitch.isOnSitePhotoEnabled()) {
            return;
        }

        if (has) {
            PrefsHelper.putString("key_wmxianchangpaizhao" + waterMarkTag, "waterMarkTag");
        } else {
            PrefsHelper.putString("key_wmxianchangpaizhao" + waterMarkTag, "");
        }
    }
}
