package q5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts activities and shows messages; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher {

    public static boolean start(Context context, Intent intent) {
        return common.ActivityLauncher.start(context, intent);
    }

    public static boolean startActivity(Context context, Intent intent) {
        return common.ActivityLauncher.start(context, intent);
    }

    public static boolean launch(Context context, Intent intent) {
        return common.ActivityLauncher.start(context, intent);
    }

    public static boolean isActivityAlive(Activity activity) {
        return common.ActivityLauncher.isActivityAlive(activity);
    }

    public static void showToast(int resId) {
        common.ActivityLauncher.showToast(resId);
    }
}
