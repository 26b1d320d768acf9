/*
 * Reads and writes download settings in one private SharedPreferences file: Wi-Fi requirement, APK
 * auto-install and auto-delete, thread count and the download folder. The typed helpers at the top
 * do the file access, and the named accessors only choose a key and a default.
 */
package app.download2;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.AppContext;
import app.util4.AccountInfo;

public class DownloadPrefs {

    /**
     * Every helper opens the same private download_prefs file, so all these keys live side by
     * side.
     */
    public static String getPrefString(Context ctx, String key, String defaultValue) {
        SharedPreferences mPrefs = ctx.getSharedPreferences("download_prefs", Context.MODE_PRIVATE);
        String value = mPrefs.getString(key, defaultValue);
        return value;
    }

    public static boolean getPrefBoolean(Context ctx, String key, boolean defaultValue) {
        SharedPreferences mPrefs = ctx.getSharedPreferences("download_prefs", Context.MODE_PRIVATE);
        boolean value = mPrefs.getBoolean(key, defaultValue);
        return value;
    }

    /**
     * apply writes asynchronously: reads see the new value at once, but it may reach disk later.
     */
    public static void putPrefBoolean(Context ctx, String key, boolean value) {
        SharedPreferences mPrefs = ctx.getSharedPreferences("download_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean(key, value).apply();
    }

    public static void putPrefInt(Context ctx, String key, int value) {
        SharedPreferences mPrefs = ctx.getSharedPreferences("download_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(key, value).apply();
    }

    /**
     * Removes every key, so each getter falls back to its default, including the download folder.
     */
    public static void clearPrefs(Context ctx) {
        SharedPreferences mPrefs = ctx.getSharedPreferences("download_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.clear().apply();
    }

    /**
     * 下载时是否要求使用 Wi-Fi
     */
    public static boolean isWifiRequired(Context ctx) {
        // Defaults to true when never set.
        return getPrefBoolean(AppContext.getContext(), "WIFI_REQUIRED", true);
    }

    public static void setWifiRequired(Context ctx, boolean wifiRequired) {
        putPrefBoolean(AppContext.getContext(), "WIFI_REQUIRED", wifiRequired);
    }

    public static void setAutoDeleteOnInstall(Context context, boolean flag) {
        putPrefBoolean(context, "AUTO_DELETE_FILE_WHEN_INSTALL_COMPLETED",flag);
    }

    public static void setThreadNum(Context context, int num) {
        putPrefInt(context, "DOWNLOAD_THREAD_NUM", num);
    }

    /**
     * Both auto flags default to true, so with nothing stored a completed APK download is
     * installed automatically.
     */
    public static boolean isAutoDeleteOnInstall(Context context) {
        return getPrefBoolean(context, "AUTO_DELETE_FILE_WHEN_INSTALL_COMPLETED", true);
    }

    public static boolean isAutoInstallOnComplete(Context context) {
        return getPrefBoolean(context, "AUTO_INSTALL_WHEN_DOWNLOAD_COMPLETED", true);
    }

    public static String getDownloadPath(Context context) {
        // Privacy mode picks both the key and the default. When it is on, the key is
        // DEFAULT_PRIVACY_DOWNLOAD_PATH with the hidden folder as default; when it is off, the key
        // is DEFAULT_DOWNLOAD_PATH with the visible folder. Each mode therefore keeps its own
        // stored path.
        boolean privateMode = AccountInfo.isPrivacyMode();
        String key = privateMode ? "DEFAULT_PRIVACY_DOWNLOAD_PATH" : "DEFAULT_DOWNLOAD_PATH";
        String defaultDownloadPath = privateMode ? DownloadPaths.hiddenDownloadDir : DownloadPaths.downloadDir;
        return getPrefString(context, key, defaultDownloadPath);
    }
}
