package utils;

import android.content.Context;
import android.content.Intent;

/**
 * Starts activities, shows messages and converts dp; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher extends common.ActivityLauncher {

    public static boolean startActivitySafely(Context context, Intent intent) {
        return common.ActivityLauncher.start(context, intent);
    }

    public static void showTextToast(CharSequence text) {
        common.ActivityLauncher.showToast(text);
    }

    public static int dpToPx(Context context, int dp) {
        return common.ActivityLauncher.dp2px(context, dp);
    }
}
