package app.support;

import android.content.Context;
import android.content.Intent;

/**
 * Starts activities and checks contexts; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher {

    public static boolean isContextAlive(Context context) {
        return common.ActivityLauncher.isContextAlive(context);
    }

    public static boolean startActivity(Context context, Intent intent) {
        return common.ActivityLauncher.start(context, intent);
    }
}
