package prefs;

import android.content.Context;

/**
 * Run-time preferences of the splash screens.
 */
public class DynamicPrefs {
    private static final String KEY_LAST_SPLASH_TIME = "last_splash_time";

    public static void setLastSplashTime(Context context, long time) {
        PrefStore.file(context, settings.DynamicPrefs.FILE).edit().putLong(KEY_LAST_SPLASH_TIME, time).apply();
    }

    public static long getLastSplashTime(Context context) {
        return PrefStore.file(context, settings.DynamicPrefs.FILE).getLong(KEY_LAST_SPLASH_TIME, 0L);
    }
}
