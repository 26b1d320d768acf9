package common;

import android.content.Context;

/**
 * Context-first form of the app's preference store.
 */
public class PrefStore {

    public static String getString(Context context, String file, String key, String def) {
        return prefs.PrefStore.file(context, file).getString(key, def);
    }

    public static void putString(Context context, String file, String key, String value) {
        prefs.PrefStore.file(context, file).edit().putString(key, value).apply();
    }
}
