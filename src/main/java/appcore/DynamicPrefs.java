package appcore;

import android.content.Context;

/**
 * Run-time preferences of the clean home; held by core.DynamicPrefs.
 */
public class DynamicPrefs {

    public static long getRetainCount(Context context, String feature) {
        return core.DynamicPrefs.getRetainCount(context, feature);
    }

    public static void putRetainCount(Context context, String feature, long count) {
        core.DynamicPrefs.putRetainCount(context, feature, count);
    }
}
