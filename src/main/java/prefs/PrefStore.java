package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContext;

/**
 * The app's preference store: named files of SharedPreferences in the app Context. The forms
 * without a file name use the app's default preferences file (the "global" one).
 */
public class PrefStore {

    public static SharedPreferences file(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static SharedPreferences file(String file) {
        return file(AppContext.get(), file);
    }

    /** The default preferences file, as PreferenceManager names it. */
    public static SharedPreferences global() {
        Context context = AppContext.get();
        return file(context, context.getPackageName() + "_preferences");
    }

    public static String getString(String file, String key, String def) {
        return file(file).getString(key, def);
    }

    public static void putString(String file, String key, String value) {
        file(file).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String file, String key, String def) {
        return file(context, file).getString(key, def);
    }

    public static void putString(Context context, String file, String key, String value) {
        file(context, file).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String file, String key, boolean def) {
        return file(file).getBoolean(key, def);
    }

    public static void putBoolean(String file, String key, boolean value) {
        file(file).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String file, String key, int def) {
        return file(file).getInt(key, def);
    }

    public static void putInt(String file, String key, int value) {
        file(file).edit().putInt(key, value).apply();
    }

    public static long getLong(String file, String key, long def) {
        return file(file).getLong(key, def);
    }

    public static void putLong(String file, String key, long value) {
        file(file).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String file, String key, long def) {
        return file(context, file).getLong(key, def);
    }

    public static void putLong(Context context, String file, String key, long value) {
        file(context, file).edit().putLong(key, value).apply();
    }

    public static float getFloat(String file, String key, float def) {
        return file(file).getFloat(key, def);
    }

    public static void putFloat(String file, String key, float value) {
        file(file).edit().putFloat(key, value).apply();
    }

    public static long getFileLong(String file, String key, long def) {
        return getLong(file, key, def);
    }

    // The default file.

    public static String getStringValue(String key, String def) {
        return global().getString(key, def);
    }

    public static void putString(String key, String value) {
        global().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return global().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        global().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return global().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        global().edit().putInt(key, value).apply();
    }

    public static void setInt(String key, int value) {
        putInt(key, value);
    }

    public static long getLong(String key, long def) {
        return global().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        global().edit().putLong(key, value).apply();
    }

    public static void setLong(String key, long value) {
        putLong(key, value);
    }
}
