package q5;

import android.app.Activity;

/**
 * Starts activities and shows messages; it is io.ActivityLauncher, and both hand on to
 * common.ActivityLauncher.
 */
public class ActivityLauncher extends io.ActivityLauncher {

    public static boolean isActivityAlive(Activity activity) {
        return common.ActivityLauncher.isActivityAlive(activity);
    }

    public static void showToast(int resId) {
        common.ActivityLauncher.showToast(resId);
    }
}
