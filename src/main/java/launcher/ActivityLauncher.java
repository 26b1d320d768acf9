package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.util4.ToastUtils;

/**
 * Starts activities and shows messages; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher extends common.ActivityLauncher {

    public static boolean safeStartActivity(Context context, Intent intent) {
        return common.ActivityLauncher.start(context, intent);
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        return common.ActivityLauncher.start(context, intent);
    }

    /** The activity behind the context, or the context itself when there is none. */
    public static Context create(Context context) {
        Activity activity = common.ActivityLauncher.getActivity(context);
        return activity != null ? activity : context;
    }

    public static boolean isContextValid(Context context) {
        return common.ActivityLauncher.isContextAlive(context);
    }

    public static boolean isAlive(Activity activity) {
        return common.ActivityLauncher.isActivityAlive(activity);
    }

    public static void showMessage(Context context, CharSequence text) {
        ToastUtils.show(context, text);
    }
}
