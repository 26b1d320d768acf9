package app.support;

/**
 * The app's preference store; held by prefs.PrefStore.
 */
public class PrefStore {

    public static long getLong(String file, String key, long def) {
        return prefs.PrefStore.getLong(file, key, def);
    }

    public static void putLong(String file, String key, long value) {
        prefs.PrefStore.putLong(file, key, value);
    }
}
