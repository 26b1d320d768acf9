package common;

import android.content.Context;

/**
 * Run-time preferences of the dynamic list pages' badges; held by core.DynamicPrefs.
 */
public class DynamicPrefs {

    public static long getLastClickTime(Context context, int page) {
        return core.DynamicPrefs.getLastClickTime(context, page);
    }

    public static void setLastClickTime(Context context, int page, long time) {
        core.DynamicPrefs.setLastClickTime(context, page, time);
    }

    public static void saveBadgeId(Context context, String badgeId, int page) {
        core.DynamicPrefs.saveBadgeId(context, badgeId, page);
    }
}
