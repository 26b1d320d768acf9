package frameworkutil;

import android.content.Context;

import prefs.PrefStore;

/**
 * Values of named preference files; held by prefs.PrefStore.
 */
public class PrefSettings {

    public static String getString(String file, String key, String def) {
        return PrefStore.getString(file, key, def);
    }

    public static void putString(String file, String key, String value) {
        PrefStore.putString(file, key, value);
    }

    public static void putStringWithContext(Context context, String file, String key, String value) {
        PrefStore.putString(context, file, key, value);
    }

    public static void putInt(String file, String key, int value) {
        PrefStore.putInt(file, key, value);
    }

    public static void putBoolean(String file, String key, boolean value) {
        PrefStore.putBoolean(file, key, value);
    }
}
