package launch;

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

    /** 1 when the activity was started, 0 when not; see common.ActivityLauncher.startCheck. */
    public static int startCheck(Context context, Intent intent, boolean resolveFirst) {
        return common.ActivityLauncher.startCheck(context, intent, resolveFirst);
    }

    public static void showToast(int resId) {
        common.ActivityLauncher.showToast(resId);
    }
}
