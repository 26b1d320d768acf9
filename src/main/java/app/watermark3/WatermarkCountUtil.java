/*
 * Stores per-watermark counter settings in PrefsHelper: the count text, an auto flag and a
 * position flag, each under a fixed prefix plus the tag. increaseCount ties them together: it
 * records the use through WatermarkStats and, when the auto flag reads as disabled, adds one to
 * the stored count text.
 */
package app.watermark3;

import android.text.TextUtils;

import t30.WatermarkStats;
import y30.PrefsHelper;

public class WatermarkCountUtil {

    public static String getContent(String watermarkTag) {
        return PrefsHelper.getString("key_wmwmcount_content" + watermarkTag);
    }

    public static boolean isAutoDisabled(String watermarkTag) {
        String auto = PrefsHelper.getString("key_wmwmcount_auto" + watermarkTag);
        // The flag is inverted in storage: an empty value means disabled, so a tag with nothing
        // saved counts as auto disabled.
        return TextUtils.isEmpty(auto);
    }

    public static boolean isPositionSet(String watermarkTag) {
        String position = PrefsHelper.getString("key_wmwmcount_position" + watermarkTag);
        return !TextUtils.isEmpty(position);
    }

    public static void saveContent(String watermarkTag, String content) {
        PrefsHelper.putString("key_wmwmcount_content" + watermarkTag, content);
    }

    public static void saveAuto(String watermarkTag, boolean isAutoDisabled) {
        if (!isAutoDisabled) {
            PrefsHelper.putString("key_wmwmcount_auto" + watermarkTag, watermarkTag);
        } else {
            PrefsHelper.putString("key_wmwmcount_auto" + watermarkTag, "");
        }
    }

    public static void savePosition(String watermarkTag, boolean isPositionSet) {
        if (isPositionSet) {
            PrefsHelper.putString("key_wmwmcount_position" + watermarkTag, watermarkTag);
        } else {
            PrefsHelper.putString("key_wmwmcount_position" + watermarkTag, "");
        }
    }

    public static void increaseCount(String watermarkTag) {
        WatermarkStats.record(watermarkTag);
        // Only the disabled-auto case increments, so "41" becomes "42". Empty or non-numeric
        // content makes parseInt throw, which is caught and leaves the text as it was.
        if (isAutoDisabled(watermarkTag)) {
            try {

                String contentLast = getContent(watermarkTag);
                int contentNew = Integer.parseInt(contentLast) + 1;
                saveContent(watermarkTag, contentNew + "");
            } catch (Exception ignore) {
            }
        }
    }
}
