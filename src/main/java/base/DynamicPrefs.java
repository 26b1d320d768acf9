package base;

import android.content.Context;

import java.util.List;

/**
 * Run-time preferences of the home tabs; held by core.DynamicPrefs.
 */
public class DynamicPrefs {

    /** The badges reported on a tab. */
    public static List<String> getBadgeList(Context context, String tabName) {
        return core.DynamicPrefs.getTipList(context, tabName);
    }

    /** When the app was installed. */
    public static long getLastTimestamp(Context context) {
        return core.DynamicPrefs.getLastTimestamp(context);
    }
}
