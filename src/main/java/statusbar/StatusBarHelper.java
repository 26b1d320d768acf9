package statusbar;

import android.app.Activity;
import android.content.Context;

/**
 * A coloured status bar above the content; hands on to screen.StatusBarUtils. alpha (0 to 255)
 * darkens the colour towards black.
 */
public class StatusBarHelper {

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        screen.StatusBarUtils.setColor(activity, color, alpha);
    }

    /** Dark icons on the bar. */
    public static void setLightStatusBar(Activity activity) {
        screen.StatusBarUtils.setLightMode(activity, true);
    }

    public static int getStatusBarHeight(Context context) {
        return screen.StatusBarUtils.getStatusBarHeight(context);
    }
}
