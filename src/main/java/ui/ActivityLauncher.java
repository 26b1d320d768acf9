package ui;

import android.content.Context;

/**
 * Activity checks and dp; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher extends common.ActivityLauncher {

    public static int dpToPx(Context context, float dp) {
        return common.ActivityLauncher.dp2px(context, dp);
    }
}
