package lifecycle;

import android.app.Activity;

import app.display.ActivityStateUtil;

/**
 * Whether a screen is still alive; hands on to app.display.ActivityStateUtil.
 */
public class ActivityChecker {

    public static boolean isAlive(Activity activity) {
        return ActivityStateUtil.isActivityAlive(activity);
    }
}
