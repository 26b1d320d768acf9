package common;

import android.content.Context;

/**
 * Context-first form of the app's preference store, and its default ("global") file; held by
 * prefs.PrefStore.
 */
public class PrefStore extends prefs.PrefStore {

    public static boolean getBoolean(Context context, String file, String key, boolean def) {
        return prefs.PrefStore.file(context, file).getBoolean(key, def);
    }

    public static void setBoolean(Context context, String file, String key, boolean value) {
        prefs.PrefStore.file(context, file).edit().putBoolean(key, value).apply();
    }

    public static void setLong(Context context, String file, String key, long value) {
        prefs.PrefStore.putLong(context, file, key, value);
    }

    public static long getGlobalLong(String key, long def) {
        return prefs.PrefStore.getLong(key, def);
    }

    public static void setGlobalLong(String key, long value) {
        prefs.PrefStore.putLong(key, value);
    }

    public static String getGlobalString(String key, String def) {
        return prefs.PrefStore.getStringValue(key, def);
    }

    public static void setGlobalString(String key, String value) {
        prefs.PrefStore.putString(key, value);
    }
}
