package util;

import android.app.Activity;

/**
 * The status bar behind the full-screen dialogs; hands on to screen.StatusBarUtils.
 */
public class StatusBarHelper {

    /** The activity's bar transparent, with its content beneath it. */
    public static void updateStatusBar(Activity activity) {
        screen.StatusBarUtils.init(activity);
    }
}
