package lib.core.ui.bar;

import android.content.Context;

/**
 * The status bar's height; hands on to screen.StatusBarUtils.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        return screen.StatusBarUtils.getStatusBarHeight(context);
    }
}
