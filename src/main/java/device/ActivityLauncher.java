package device;

import android.content.Context;
import android.content.Intent;

/**
 * Starts activities; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher {

    /** 1 when the activity was started, 0 when not. */
    public static int launch(Context context, Intent intent) {
        return common.ActivityLauncher.launch(context, intent);
    }
}
