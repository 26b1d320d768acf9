package util;

import android.app.Activity;

/**
 * Screen sizes, activity checks and messages; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher extends common.ActivityLauncher {

    public static boolean isActivityValid(Activity activity) {
        return common.ActivityLauncher.isActivityAlive(activity);
    }
}
