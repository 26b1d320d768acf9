package common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.display.ActivityStateUtil;
import app.display.BitmapUtils;
import app.display.ScreenUtils;
import app.util4.ToastUtils;
import appcontext.AppContext;

/**
 * Starts activities from any Context, and the small helpers that the callers of the app's
 * ActivityLauncher names use. Every other ActivityLauncher hands on to this one.
 */
public class ActivityLauncher {

    /**
     * Starts the intent with the options; from a non-activity Context in a new task. Throws
     * ActivityNotFoundException when nothing handles it.
     */
    public static void launch(Context context, Intent intent, Bundle options) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent, options);
    }

    /** Starts the intent; from a non-activity Context in a new task. False when nothing handles it. */
    public static boolean start(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            launch(context, intent, null);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    public static boolean startActivity(Context context, Intent intent) {
        return start(context, intent);
    }

    /** 1 when the activity was started, 0 when not. */
    public static int launch(Context context, Intent intent) {
        return start(context, intent) ? 1 : 0;
    }

    /**
     * As launch; with resolveFirst, an intent that no installed activity resolves is not tried
     * and gives 0.
     */
    public static int startCheck(Context context, Intent intent, boolean resolveFirst) {
        if (resolveFirst && (context == null || intent == null
                || intent.resolveActivity(context.getPackageManager()) == null)) {
            return 0;
        }
        return launch(context, intent);
    }

    /** The activity that the context is or wraps; null when there is none. */
    public static Activity getActivity(Context context) {
        return context == null ? null : ActivityStateUtil.findActivity(context);
    }

    public static boolean isContextAlive(Context context) {
        return ActivityStateUtil.isContextAlive(context);
    }

    public static boolean isActivityAlive(Activity activity) {
        return ActivityStateUtil.isActivityAlive(activity);
    }

    public static void showToast(int resId) {
        ToastUtils.show(AppContext.get(), resId);
    }

    public static void showToast(CharSequence text) {
        ToastUtils.show(AppContext.get(), text);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return BitmapUtils.drawableToBitmap(drawable);
    }

    public static Bitmap decodeBitmap(Context context, String path) {
        return BitmapUtils.decodeFile(path);
    }

    /** MD5 of the UTF-8 text as upper-case hex; null counts as the empty text. */
    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5")
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The image format that the file's first bytes tell: "GIF", "PNG", "JPG", "WEBP" or "BMP";
     * null when the file is missing, unreadable or of another kind.
     */
    public static String getImageType(String path) {
        if (path == null) {
            return null;
        }
        byte[] head = new byte[12];
        int read;
        try (InputStream in = new FileInputStream(path)) {
            read = in.read(head);
        } catch (IOException e) {
            return null;
        }
        if (read >= 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return "GIF";
        }
        if (read >= 4 && (head[0] & 0xFF) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return "PNG";
        }
        if (read >= 3 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF) {
            return "JPG";
        }
        if (read >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            return "WEBP";
        }
        if (read >= 2 && head[0] == 'B' && head[1] == 'M') {
            return "BMP";
        }
        return null;
    }

    /**
     * Calls the target's public method of that name whose parameters take the arguments (boxed
     * values fit their primitive types). Throws NoSuchMethodException when there is none.
     */
    public static Object invokeMethod(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = box(types[i]);
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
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
}
