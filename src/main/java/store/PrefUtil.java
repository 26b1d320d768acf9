package store;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Values of the app's default preferences.
 */
public class PrefUtil {

    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }
}
