package app.common.helper.prefs;

import prefs.PrefStore;

/**
 * Values of the app's default preferences; held by prefs.PrefStore.
 */
public class PrefUtils {

    public static int getInt(String key, int def) {
        return PrefStore.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return PrefStore.getLong(key, def);
    }
}
