package uiutil;

import android.content.Context;

/**
 * Screen sizes; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher {

    public static int getScreenHeight(Context context) {
        return common.ActivityLauncher.getScreenHeight(context);
    }
}
