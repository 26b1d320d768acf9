package app.util4;

import android.app.Activity;

import screen.StatusBarUtils;

/**
 * The status bar of the browser's screens; hands on to screen.StatusBarUtils. alpha (0 to 255)
 * darkens the colour towards black.
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        StatusBarUtils.setColor(activity, color, 0);
    }

    public static void setColor(Activity activity, int color, int alpha) {
        StatusBarUtils.setColor(activity, color, alpha);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        StatusBarUtils.setColor(activity, color, 0);
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        StatusBarUtils.setColor(activity, color, alpha);
    }

    public static void setStatusBarColorCompat(Activity activity, int color) {
        StatusBarUtils.setColor(activity, color, 0);
    }

    /** Dark icons on the bar. */
    public static void setLightMode(Activity activity) {
        StatusBarUtils.setLightMode(activity, true);
    }

    public static void setStatusBarColorAndLightMode(Activity activity, int color, int alpha) {
        StatusBarUtils.setColor(activity, color, alpha);
        StatusBarUtils.setLightMode(activity, true);
    }

    /** Icons that read on the bar's colour. */
    public static void applyStatusBarStyle(Activity activity) {
        StatusBarUtils.applyStyle(activity);
    }

    public static void setFullScreen(Activity activity) {
        StatusBarUtils.setFullScreen(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        StatusBarUtils.init(activity);
    }

    public static void setStatusBar(Activity activity) {
        StatusBarUtils.init(activity);
    }
}
