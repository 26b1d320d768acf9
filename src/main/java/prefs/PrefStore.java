package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContext;

/**
 * The app's preference store: named files of SharedPreferences in the app Context.
 */
public class PrefStore {

    public static SharedPreferences file(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static SharedPreferences file(String file) {
        return file(AppContext.get(), file);
    }

    public static String getString(String file, String key, String def) {
        return file(file).getString(key, def);
    }

    public static void putString(String file, String key, String value) {
        file(file).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String file, String key, boolean def) {
        return file(file).getBoolean(key, def);
    }

    public static void putBoolean(String file, String key, boolean value) {
        file(file).edit().putBoolean(key, value).apply();
    }
}
