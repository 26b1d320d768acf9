package t30;

import y30.PrefsHelper;

/**
 * Counts how often each watermark template was used (shots and saves that carry it).
 */
public class WatermarkStats {

    public static void record(String watermarkTag) {
        String key = "key_wmstats_count" + watermarkTag;
        PrefsHelper.putInt(key, PrefsHelper.getInt(key, 0) + 1);
    }
}
