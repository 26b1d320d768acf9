package vf;

import android.content.Context;

import app.display.ActivityStateUtil;

/**
 * Whether a screen is still alive; hands on to app.display.ActivityStateUtil.
 */
public class ActivityUtils {

    public static boolean isAlive(Context context) {
        return ActivityStateUtil.isContextAlive(context);
    }
}
