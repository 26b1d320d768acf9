/*
 * Runs a junk scan in the background only when the app is not in the foreground, no scan is
 * running, external storage write permission is granted and CleanScore.needBackScan agrees. The
 * result is saved to CacheStore under "clean_cache", which CleanScore reads back for cache
 * validity and size. The static scanning flag is set before the scan starts and cleared in
 * onScanFinished, which keeps scans from overlapping.
 */
package lorrilin;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cache.CacheStore;

import core.Analytics;
import core.AppContextHolder;

import infra.Logger;

import permission.PermissionUtils;

import scan.ScanContext;

import scanner.JunkScanner;

/**
 * 缓存扫描
 */
public class BackScanner {

    public static boolean scanning;

    public static void tryBackgroundScan() {
        Context ctx = AppContextHolder.getAppContext();
        if (AppContextHolder.getAppStatus().isForeground()) {
            Logger.log("zzzScan needBackScan false, the app in the foreground");
        } else if (scanning) {
            Logger.log("zzzScan needBackScan false, the scanning is true");
        } else if (PermissionUtils.hasPermission(ctx, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (CleanScore.needBackScan(ctx)) {
                // Set before start so that another call during the scan returns at the scanning
                // check.
                scanning = true;
                ScanContext.init();
                JunkScanner cache = new JunkScanner();
                cache.setContext(ScanContext.context);
                cache.start(done -> {
                    onScanFinished(cache, done);
                });
            }
        } else {
            Logger.log("zzzScan needBackScan false, the WRITE_EXTERNAL_STORAGE is false");
        }
    }

    public static void scheduleBackScan() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; the check then runs on that thread after one second.
        new Handler().postDelayed(BackScanner::scanAfterDelay, 1000);
    }

    public static void onScanFinished(JunkScanner junkCacheResult, boolean done) {
        // Cleared first, so a new scan may start even if saving or reporting below throws.
        scanning = false;
        // Stores the scanner's result data and info as one entry under "clean_cache", replacing
        // the previous one.
        boolean saveCache = CacheStore.save("clean_cache", junkCacheResult.getResultData(), junkCacheResult.getResultInfo());
        Logger.log("zzzScan saveCache status: " + saveCache);
        Map<String, String> param = new HashMap<>();
        param.put("source", "silentScan");
        Analytics.onEvent("cl_cache_update_finish", new JSONObject(param).toString());
    }

    public static void scanAfterDelay() {
        tryBackgroundScan();
    }
}
