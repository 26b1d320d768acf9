package preload;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When the next GDT splash was last preloaded, and how many preloads were made that day; kept in
 * the "splash_preload" preferences.
 */
public class Preloader {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("splash_preload", Context.MODE_PRIVATE);
    }

    public static long getLastPreloadTime(Context context) {
        return prefs(context).getLong("last_preload_time", 0L);
    }

    public static void setLastPreloadTime(Context context, long time) {
        prefs(context).edit().putLong("last_preload_time", time).apply();
    }

    public static int getAdTheDayForPreload(Context context) {
        return prefs(context).getInt("day_preload_count", 0);
    }

    public static void setAdTheDayForPreload(Context context, int count) {
        prefs(context).edit().putInt("day_preload_count", count).apply();
    }
}
