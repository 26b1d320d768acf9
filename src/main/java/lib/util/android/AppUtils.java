package lib.util.android;

import android.content.Context;
import android.content.Intent;

import appcontext.AppContext;
import common.ActivityLauncher;
import log.Logger;
import network.NetworkChecker;

/**
 * Small app-wide helpers: starting a screen without crashing, calling a setter that only some
 * releases have, the network state and the app's strings. app.util.AppUtils hands on to this one.
 */
public class AppUtils {

    /**
     * Starts the intent; a non-Activity context starts it in a new task. False when no screen
     * takes it or it may not be started.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        return ActivityLauncher.start(context, intent);
    }

    /**
     * Calls the target's public method of that name taking these arguments (primitives match
     * their boxes). Returns its result, or null when the method is missing or fails.
     */
    public static Object invokeMethod(Object target, String name, Object... args) {
        if (target == null || name == null) {
            return null;
        }
        try {
            return ActivityLauncher.invokeMethod(target, name, args == null ? new Object[0] : args);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (Exception e) {
            Logger.error("invokeMethod " + name + " " + e);
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkChecker.isNetworkConnected(context);
    }

    public static String getString(int resId) {
        return AppContext.get().getString(resId);
    }
}
