package t0;

import android.app.Activity;

/**
 * Immersive status bars; hands on to statusbar.StatusBarUtils.
 */
public class StatusBarUtils {

    /** Transparent, with dark icons when lightBar is true. */
    public static void setStatusBarMode(Activity activity, boolean lightBar) {
        statusbar.StatusBarUtils.setImmersive(activity, lightBar);
    }

    public static void setStatusBarColor(Activity activity, boolean lightBar, int colorRes) {
        statusbar.StatusBarUtils.setStatusBarColor(activity, lightBar, colorRes);
    }
}
