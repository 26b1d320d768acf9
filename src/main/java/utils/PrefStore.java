package utils;

/**
 * The app's preference store (its default file); held by prefs.PrefStore.
 */
public class PrefStore {

    public static void setBoolean(String key, boolean value) {
        prefs.PrefStore.putBoolean(key, value);
    }
}
