package ui;

import android.app.Activity;
import android.content.Context;

/**
 * Activity checks and dp; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher {

    public static boolean isActivityAlive(Activity activity) {
        return common.ActivityLauncher.isActivityAlive(activity);
    }

    public static int dpToPx(Context context, float dp) {
        return common.ActivityLauncher.dp2px(context, dp);
    }
}
