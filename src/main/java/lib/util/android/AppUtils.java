package lib.util.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Method;

import appcontext.AppContext;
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
        if (context == null || intent == null) {
            return false;
        }
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.error("startActivitySafely " + e);
            return false;
        }
    }

    /**
     * Calls the target's public method of that name taking these arguments (primitives match
     * their boxes). Returns its result, or null when the method is missing or fails.
     */
    public static Object invokeMethod(Object target, String name, Object... args) {
        if (target == null || name == null) {
            return null;
        }
        Object[] params = args == null ? new Object[0] : args;
        for (Method method : target.getClass().getMethods()) {
            if (name.equals(method.getName()) && accepts(method.getParameterTypes(), params)) {
                try {
                    return method.invoke(target, params);
                } catch (Exception e) {
                    Logger.error("invokeMethod " + name + " " + e);
                    return null;
                }
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = box(types[i]);
            if (args[i] != null && !type.isInstance(args[i])) {
                return false;
            }
            if (args[i] == null && types[i].isPrimitive()) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkChecker.isNetworkConnected(context);
    }

    public static String getString(int resId) {
        return AppContext.get().getString(resId);
    }
}
