package screen;

import android.content.Context;

/**
 * The status bar's height; hands on to screen.StatusBarUtils.
 */
public class StatusBarHelper {

    public static int getStatusBarHeight(Context context) {
        return screen.StatusBarUtils.getStatusBarHeight(context);
    }
}
