/*
 * Decides cache validity, cooling and background-scan timing from stored timestamps and remote
 * config, and estimates how much can be cleaned. Scan results under "clean_cache" count as valid
 * for getIntervalCacheGarbage hours, and getCacheSizeText sums their sizes in gigabytes. Items of
 * type 5 are replaced by a memory estimate that grows with the time since the last clean progress.
 * Each gate first checks isFeatureEnabled.
 */
package lorrilin;

import android.app.ActivityManager;
import android.content.Context;

import com.ralvetix.config.CleanGarbageConfig;
import com.ralvetix.config.CleanHomeConfig;

import app.util.TaiChiStringUtil;

import cache.CacheStore;

import core.SettingsSwitches;

import infra.Logger;

import model.CacheItem;

import scan.ScanContext;

/**
 * 清理计算公式
 */
public class CleanScore {

    public static boolean isCacheValid() {
        if (!isFeatureEnabled()) {
            Logger.log("zzzScore cacheValid -> the V1_LSKEY_103625_B is A");
            return false;
        }
        // Validity holds only while the cached entry is younger than the configured interval.
        CacheStore.Entry cacheData1 = CacheStore.load("clean_cache");
        if (cacheData1 == null) {
            Logger.log("zzzScore cacheValid -> the cacheData1 is null");
            return false;
        }
        CleanGarbageConfig config = CleanGarbageConfig.getInstance();
        // Hours become milliseconds: an interval of 2 gives 7,200,000 ms.
        long liveDuration = config.getIntervalCacheGarbage() * 60 * 60 * 1000L;
        if (System.currentTimeMillis() - cacheData1.getTime() < liveDuration) {
            Logger.log("zzzScore cacheValid -> true");
            return true;
        }
        // An expired entry is removed, so later loads return null without the age check.
        CacheStore.remove("clean_cache");
        return false;
    }

    /**
     * 获取缓存的大小
     */
    public static String getCacheSizeText() {
        // Returns an empty string when the feature is disabled or the cache is missing or expired.
        if (!isFeatureEnabled()) {
            return "";
        }
        CacheStore.Entry cacheData1 = CacheStore.load("clean_cache");
        if (cacheData1 == null) {
            return "";
        }
        CleanGarbageConfig config = CleanGarbageConfig.getInstance();
        long liveDuration = config.getIntervalCacheGarbage() * 60 * 60 * 1000L;
        if (System.currentTimeMillis() - cacheData1.getTime() < liveDuration) {
            float sum = 0;
            for (CacheItem cacheItem : cacheData1.getItems().values()) {
                // 类型为5的项按内存估算大小
                if (5 == cacheItem.getType()) {
                    // Without a scan context, a type-5 item falls back to its stored size.
                    Context ctx = ScanContext.context;
                    if (ctx != null) {
                        sum = (float) (sum + estimateReduceLength(ctx));
                        continue;
                    }
                }
                sum += (float) cacheItem.getSize();
            }
            // Decimal gigabytes with two decimals: a sum of 1,500,000,000 bytes gives "1.50".
            return String.format("%.2f", sum / 1000000000.0);
        }
        return "";
    }

    public static double getReduceWeight(Context context) {
        // Minutes since the last clean progress, compared with the configured hours converted to
        // minutes. Past the window, or negative after a clock change, the weight is 1.0; inside it
        // the weight rises as a cube. With a 2-hour setting (120 min) and 60 min elapsed, the
        // weight is 0.5³ = 0.125.
        long scantime = (System.currentTimeMillis() - CleanSettings.getLastCleanProgressTime(context)) / (1000 * 60);
        long cleansizetime = CleanHomeConfig.getInstance().getMainCleanSizeReduceScore() * 60L;
        Logger.logFormat("zzzScore getReduceWeight -> scanTime %d CleanSizeReduceTime %d", scantime, cleansizetime);
        if (scantime > cleansizetime || scantime < 0) {
            return 1.0;
        }
        return Math.pow(scantime * 1.0 / cleansizetime, 3);
    }

    public static long getMemoryUsed(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Used RAM is total minus available.
        return (mi.totalMem - mi.availMem);
    }

    /**
     * 正在处于清理冷却时间内
     */
    public static boolean isInCoolingPeriod(Context context) {
        if (!isFeatureEnabled()) {
            Logger.log("zzzScan inCoolingPeriod false, the 103625 is A");
            return false;
        }
        // Minutes since the last clean task; cooling lasts from 0 up to the configured limit, both
        // ends included.
        long cleanTime = (System.currentTimeMillis() - CleanSettings.getLastCleanTaskTime(context)) / (1000 * 60);
        long limitTime = CleanGarbageConfig.getInstance().getIntervalCleanFinish();
        boolean inCooling = cleanTime <= limitTime && cleanTime >= 0;
        Logger.log("zzzScore inCooling -> " + inCooling + " the cleanTime is " + cleanTime + " the limitTime is " + limitTime);
        return inCooling;
    }

    public static double estimateReduceLength(Context context) {
        // The weight always uses ScanContext.context, while used memory comes from the context
        // argument.
        double reduceWeight = getReduceWeight(ScanContext.context);
        int nCleanPercent = CleanHomeConfig.getInstance().getMemoryGarbageSize();
        // Used memory times the configured percent: 3,000,000,000 bytes at 20 gives 600,000,000;
        // with a weight of 0.125 the estimate is 75,000,000.
        long lMemLen = getMemoryUsed(context) * nCleanPercent / 100;
        Logger.logFormat("zzzScore initDlen -> the lMemLen is %d , the percent is %d ", lMemLen, nCleanPercent);
        double dlen = lMemLen * 1.0 * reduceWeight;
        Logger.logFormat("zzzScore initDlen -> the reduceWeight is %f dlen -> %f", reduceWeight, dlen);
        return dlen;
    }

    public static boolean isFeatureEnabled() {
        // Disabled when TaiChiStringUtil.isValueEqual reports "V1_LSKEY_108434" as "A", with "A"
        // as its third argument.
        return !TaiChiStringUtil.isValueEqual("V1_LSKEY_108434", "A", "A");
    }

    /**
     * 是否需要后台安静扫描
     */
    public static boolean needBackScan(Context ctx) {
        if (!isFeatureEnabled()) {
            Logger.log("zzzScan needBackScan false, the 103625 is A");
            return false;
        }
        CleanGarbageConfig config = CleanGarbageConfig.getInstance();
        if (!config.isSilentScanSwitch()) {
            Logger.log("zzzScan needBackScan false, the silentScanSwitch is false");
            return false;
        }
        if (!SettingsSwitches.getBoolean(ctx, "settings_pref_scan", false)) {
            Logger.log("zzzScan needBackScan false, the PREF_KEY_SCAN is false");
            return false;
        }
        // Counted in seconds, unlike the minute-based checks: 12 configured hours give 43,200 s. A
        // scan is needed only outside that window, including when the elapsed time is negative.
        long cleanTime = (System.currentTimeMillis() - CleanSettings.getLastCleanTaskTime(ctx)) / 1000;
        boolean inInterval = false;
        if (cleanTime <= config.getIntervalSilentScan() * 60 * 60L && cleanTime >= 0) {
            inInterval = true;
        }
        Logger.log("zzzScan needBackScan inInterval is " + inInterval);
        return !inInterval;
    }
}
