package sdk.core.ui.util;

import android.content.Context;

/**
 * The status bar's height; hands on to screen.StatusBarUtils.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return screen.StatusBarUtils.getStatusBarHeight(context);
    }
}
