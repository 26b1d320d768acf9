/*
 * Reads the app's own version code. recordVersion tracks three values in preferences: the current
 * version code, the previous one, and the time of the first recordVersion call.
 */
package app.display;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.prefs.ContextHolder;

/**
 * 版本工具类
 */
public class VersionUtils {

    public static String LAST_VERSION_CODE_KEY = "app_last_version_code";
    public static String CUR_VERSION_CODE_KEY = "app_cur_version_code";
    public static String INSTALL_TIME_KEY = "install_interval_TIME";

    public static PackageInfo getPackageInfo2() {
        PackageInfo packageInfo = null;
        try {
            Context context = ContextHolder.getInstance().getContext();
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static long getVersionCode() {
        PackageInfo packageInfo = getPackageInfo2();
        // -1 when package info could not be read.
        return packageInfo != null ? packageInfo.versionCode : -1;
    }


    /**
     * 记录版本
     */
    public static void recordVersion() {
        long versionCode = getVersionCode();
        long lastVersionCode = PrefsUtils.getLong2(CUR_VERSION_CODE_KEY);
        // Example: stored current 5, installed 6, so current becomes 6 and last becomes 5. On the
        // first run the stored value is 0, so last is first written as 0 and then overwritten with
        // the installed code below.
        if (versionCode > lastVersionCode) {
            PrefsUtils.putValue(CUR_VERSION_CODE_KEY, versionCode);
            PrefsUtils.putValue(LAST_VERSION_CODE_KEY, lastVersionCode);
        }
        if (lastVersionCode == 0) {
            PrefsUtils.putValue(LAST_VERSION_CODE_KEY, versionCode);
        }
        long lastInstallTime = PrefsUtils.getLong2(INSTALL_TIME_KEY);
        // Written only on the first call and never updated afterwards.
        if (lastInstallTime == 0) {
            PrefsUtils.putValue(INSTALL_TIME_KEY, System.currentTimeMillis());
        }
    }

}
