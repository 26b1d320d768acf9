package apputil;

import android.content.Context;
import android.content.Intent;

/**
 * Starts activities and converts dp; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher {

    public static boolean startActivity(Context context, Intent intent) {
        return common.ActivityLauncher.start(context, intent);
    }

    public static int dp2px(Context context, float dp) {
        return common.ActivityLauncher.dp2px(context, dp);
    }
}
