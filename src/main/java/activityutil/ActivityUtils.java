package activityutil;

import android.app.Activity;

import app.display.ActivityStateUtil;

/**
 * Whether a screen is still alive; hands on to app.display.ActivityStateUtil.
 */
public class ActivityUtils {

    public static boolean isAvailable(Activity activity) {
        return ActivityStateUtil.isActivityAlive(activity);
    }
}
