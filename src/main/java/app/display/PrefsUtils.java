/*
 * Reads and writes the SharedPreferences instance held by ContextHolder. Missing keys give the
 * supplied default, 0, or an empty string rather than null. putValue chooses the typed editor
 * method from the value's runtime class and saves with apply, which writes to disk asynchronously.
 * Later reads in the same process still see the new value.
 */
package app.display;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.Set;

import app.prefs.ContextHolder;

public class PrefsUtils {
    public static boolean getBoolean2(String key, boolean defValue) {
        SharedPreferences sharedPreferences = ContextHolder.getInstance().getPreferences();
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static long getLong2(String key) {
        SharedPreferences sharedPreferences = ContextHolder.getInstance().getPreferences();
        return sharedPreferences.getLong(key, 0);
    }

    public static String getString4(String key) {
        SharedPreferences sharedPreferences = ContextHolder.getInstance().getPreferences();
        return sharedPreferences.getString(key, "");
    }

    /**
     * 存入多种类型的值
     */
    public static void putValue(String key, Object value) {
        SharedPreferences.Editor edit;
        SharedPreferences sharedPreferences = ContextHolder.getInstance().getPreferences();
        // A null key, or a value of an unsupported type such as Double or null, only logs and
        // writes nothing.
        if (key != null) {
            if (value instanceof String) {
                edit = sharedPreferences.edit();
                edit.putString(key, (String) value).apply();
            } else if (value instanceof Integer) {
                edit = sharedPreferences.edit();
                edit.putInt(key, (Integer) value).apply();
            } else if (value instanceof Long) {
                edit = sharedPreferences.edit();
                // getLong2 reads with getLong, so values meant for it must be stored as Long. An
                // Integer stored under the same key would make getLong throw ClassCastException.
                edit.putLong(key, (Long) value).apply();
            } else if (value instanceof Float) {
                edit = sharedPreferences.edit();
                edit.putFloat(key, (Float) value).apply();
            } else if (value instanceof Boolean) {
                edit = sharedPreferences.edit();
                edit.putBoolean(key, (Boolean) value).apply();
            } else if (value instanceof Set) {
                edit = sharedPreferences.edit();
                // The set's elements are assumed to be Strings.
                edit.putStringSet(key, (Set<String>) value).apply();
            } else {
                Log.i("SPUtils", "not support type of value");
            }
        } else {
            Log.i("SPUtils", "key is not null");
        }
    }
}
