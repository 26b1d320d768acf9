package core;

import android.content.Context;
import android.preference.PreferenceManager;

import app.util.DateChecker;

/**
 * The user's settings switches (the settings screens keep them in the app's default
 * preferences) and the date text they show. y30.DateFormatter hands on to this one.
 */
public class SettingsSwitches {

    public static boolean getBoolean(Context context, String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def);
    }

    public static String formatDate(long time) {
        return DateChecker.formatDate(time);
    }
}
