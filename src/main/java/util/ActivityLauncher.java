package util;

import android.app.Activity;
import android.content.Context;

/**
 * Screen sizes, activity checks and messages; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher {

    public static int getScreenWidth(Context context) {
        return common.ActivityLauncher.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return common.ActivityLauncher.getScreenHeight(context);
    }

    public static boolean isActivityValid(Activity activity) {
        return common.ActivityLauncher.isActivityAlive(activity);
    }

    public static void showToast(CharSequence text) {
        common.ActivityLauncher.showToast(text);
    }
}
