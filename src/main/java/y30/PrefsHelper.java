package y30;

import android.content.SharedPreferences;

import prefs.PrefStore;

/**
 * The watermark camera's preferences: one named file of prefs.PrefStore. The other PrefsHelper
 * names of the watermark camera (util., utils., common.) extend this class, so a value saved under
 * one name is read under all.
 */
public class PrefsHelper {

    public static final String FILE = "watermark_camera";

    public static SharedPreferences prefs() {
        return PrefStore.file(FILE);
    }

    /** The stored string, or null when none is stored. */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    /** The stored string, or def when none is stored. */
    public static String getOrDefault(String key, String def) {
        return getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float def) {
        return prefs().getFloat(key, def);
    }

    public static void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }
}
