/*
 * Reads and writes three integer settings of a WatermarkConfig per watermark tag. Each getter and
 * setter first calls loadConfig, which makes the static currentConfig hold the config for that
 * tag. The setters then save the whole object through WatermarkConfigDao.
 */
package app.watermark3;

import android.text.TextUtils;

import m20.WatermarkConfig;
import q20.WatermarkConfigDao;

public class WatermarkConfigUtil {

    /**
     * A single cached config shared by all callers; it belongs to whichever tag was loaded last.
     */
    public static WatermarkConfig currentConfig;

    public static int getBackType(String waterMarkTag) {
        if (loadConfig(waterMarkTag)) {
            return currentConfig.backType;
        }
        // Returned for an empty tag, the only case where loadConfig returns false.
        return 0;
    }

    public static int getDateFormatPosition(String waterMarkTag) {
        if (loadConfig(waterMarkTag)) {
            return currentConfig.dateFormatPosition;
        }
        return 0;
    }

    public static int getTimeShowPosition(String waterMarkTag) {
        if (loadConfig(waterMarkTag)) {
            return currentConfig.timeShowPosition;
        }
        return 0;
    }

    public static void saveBackType(String waterMarkTag, int backType) {
        if (loadConfig(waterMarkTag)) {
            currentConfig.backType = backType;
            WatermarkConfigDao.save(currentConfig);
        }
    }

    public static void saveDateFormatPosition(String waterMarkTag, int dateFormatPosition) {
        if (loadConfig(waterMarkTag)) {
            currentConfig.dateFormatPosition = dateFormatPosition;
            WatermarkConfigDao.save(currentConfig);
        }
    }

    public static void saveTimeShowPosition(String waterMarkTag, int position) {
        if (loadConfig(waterMarkTag)) {
            currentConfig.timeShowPosition = position;
            WatermarkConfigDao.save(currentConfig);
        }
    }

    public static boolean loadConfig(String waterMarkTag) {
        if (TextUtils.isEmpty(waterMarkTag)) {
            return false;
        }

        // The cache is reused only for the same tag; alternating between two tags reloads from
        // WatermarkConfigDao on every call.
        if (currentConfig == null || !currentConfig.waterMarkTag.equals(waterMarkTag)) {
            currentConfig = WatermarkConfigDao.findByTag(waterMarkTag);
        }

        // With no stored config a new one is built with a time-based id and the tag; it reaches
        // storage only when a save method runs.
        if (currentConfig == null) {
            currentConfig = new WatermarkConfig();
            currentConfig.id = System.currentTimeMillis();
            currentConfig.waterMarkTag = waterMarkTag;

        }
        return true;
    }
}
