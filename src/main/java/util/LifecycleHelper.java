package util;

import android.app.Activity;

import core.DynamicPrefs;
import state.AppState;

/**
 * Tells the app's run state that a screen of the watermark camera is shown or left.
 */
public class LifecycleHelper {

    public static void onActivityResume(Activity activity) {
        AppState.getInstance().setTopActivity(activity);
    }

    public static void onActivityPause(Activity activity) {
        DynamicPrefs.setLastActivityTime(activity, System.currentTimeMillis());
    }
}
