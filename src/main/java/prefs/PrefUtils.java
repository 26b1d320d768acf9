package prefs;

import android.content.Context;

/**
 * Values of the app's default preferences; held by PrefStore.
 */
public class PrefUtils {

    public static void putInt(Context context, String key, int value) {
        PrefStore.putInt(key, value);
    }
}
