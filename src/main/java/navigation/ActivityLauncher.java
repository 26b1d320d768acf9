package navigation;

import android.content.Context;
import android.content.Intent;

/**
 * Starts activities; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher {

    public static boolean startActivity(Context context, Intent intent) {
        return common.ActivityLauncher.start(context, intent);
    }
}
