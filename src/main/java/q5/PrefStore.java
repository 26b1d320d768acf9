package q5;

import android.content.Context;

/**
 * The app's preference store as the benefit and watermark screens use it; held by
 * prefs.PrefStore.
 */
public class PrefStore {

    public static boolean getBoolean(String file, String key, boolean def) {
        return prefs.PrefStore.getBoolean(file, key, def);
    }

    public static void putBoolean(String file, String key, boolean value) {
        prefs.PrefStore.putBoolean(file, key, value);
    }

    public static boolean getFlag(String file, String key, boolean def) {
        return prefs.PrefStore.getBoolean(file, key, def);
    }

    public static String getString(String file, String key, String def) {
        return prefs.PrefStore.getString(file, key, def);
    }

    public static void putString(String file, String key, String value) {
        prefs.PrefStore.putString(file, key, value);
    }

    public static int getInt(String file, String key, int def) {
        return prefs.PrefStore.getInt(file, key, def);
    }

    public static void putInt(String file, String key, int value) {
        prefs.PrefStore.putInt(file, key, value);
    }

    public static long getLong(String file, String key, long def) {
        return prefs.PrefStore.getLong(file, key, def);
    }

    public static void putLong(String file, String key, long value) {
        prefs.PrefStore.putLong(file, key, value);
    }

    public static long getLong(Context context, String file, String key, long def) {
        return prefs.PrefStore.getLong(context, file, key, def);
    }

    public static void putLong(Context context, String file, String key, long value) {
        prefs.PrefStore.putLong(context, file, key, value);
    }

    /** Keeps a flag under a key of the default file. */
    public static void saveString(String key, boolean value) {
        prefs.PrefStore.putBoolean(key, value);
    }
}
