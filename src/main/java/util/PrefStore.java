package util;

/**
 * The app's preference store as the benefit pages use it; held by prefs.PrefStore.
 */
public class PrefStore {

    public static boolean getBoolean(String file, String key, boolean def) {
        return prefs.PrefStore.getBoolean(file, key, def);
    }

    public static void putBoolean(String file, String key, boolean value) {
        prefs.PrefStore.putBoolean(file, key, value);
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
}
