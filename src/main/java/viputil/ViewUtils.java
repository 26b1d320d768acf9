package viputil;

import android.app.Activity;

import app.display.ActivityStateUtil;

/**
 * Activity checks; hands on to app.display.ActivityStateUtil.
 */
public class ViewUtils {

    public static boolean isActivityAlive(Activity activity) {
        return ActivityStateUtil.isActivityAlive(activity);
    }

    public static boolean isActivityOnTop(Activity activity) {
        return ActivityStateUtil.isActivityOnTop(activity);
    }
}
