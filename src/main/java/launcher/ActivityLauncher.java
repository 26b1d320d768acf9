package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.util4.ToastUtils;

/**
 * Starts activities and shows messages; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher {

    public static boolean start(Context context, Intent intent) {
        return common.ActivityLauncher.start(context, intent);
    }

    public static boolean startActivity(Context context, Intent intent) {
        return common.ActivityLauncher.start(context, intent);
    }

    public static boolean safeStartActivity(Context context, Intent intent) {
        return common.ActivityLauncher.start(context, intent);
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        return common.ActivityLauncher.start(context, intent);
    }

    public static int launch(Context context, Intent intent) {
        return common.ActivityLauncher.launch(context, intent);
    }

    /** The activity behind the context, or the context itself when there is none. */
    public static Context create(Context context) {
        Activity activity = common.ActivityLauncher.getActivity(context);
        return activity != null ? activity : context;
    }

    public static Activity getActivity(Context context) {
        return common.ActivityLauncher.getActivity(context);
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

    public static void showToast(int resId) {
        common.ActivityLauncher.showToast(resId);
    }

    public static void showToast(CharSequence text) {
        common.ActivityLauncher.showToast(text);
    }

    public static Object invokeMethod(Object target, String name, Object... args) throws Exception {
        return common.ActivityLauncher.invokeMethod(target, name, args);
    }
}
