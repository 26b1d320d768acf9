package framework;

import android.content.Context;

/**
 * Run-time preferences of the settings screen; held by core.DynamicPrefs.
 */
public class DynamicPrefs {

    public static String getUpdateVersion(Context context) {
        return core.DynamicPrefs.getUpdateVersion(context);
    }

    public static void setUpdateFlag(Context context, boolean hasNew) {
        core.DynamicPrefs.setUpdateFlag(context, hasNew);
    }
}
