package q5;

/**
 * The app's preference store as the benefit and watermark screens use it; held by
 * prefs.PrefStore.
 */
public class PrefStore extends prefs.PrefStore {

    public static boolean getFlag(String file, String key, boolean def) {
        return prefs.PrefStore.getBoolean(file, key, def);
    }

    /** Keeps a flag under a key of the default file. */
    public static void saveString(String key, boolean value) {
        prefs.PrefStore.putBoolean(key, value);
    }
}
