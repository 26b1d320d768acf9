package app.util4;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import app.display.ActivityStateUtil;
import appcontext.AppContext;

/**
 * The app's toasts (android.widget.Toast). A null context falls back to the application's. The
 * other toast helpers of the app hand on to this one.
 */
public class ToastUtils {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(orApp(context), text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(orApp(context), resId, duration);
    }

    public static void show(Toast toast) {
        toast.show();
    }

    public static void show(Context context, CharSequence text, int duration) {
        makeText(context, text, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        makeText(context, resId, duration).show();
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    /** A message from the application's context. */
    public static void show(CharSequence text) {
        show(null, text);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showTextToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showResToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showMessageRes(Context context, int resId) {
        show(context, resId);
    }

    /**
     * A message with a tappable action: a Snackbar at the bottom of the context's activity. A
     * context without an activity gets a plain toast of the message.
     */
    public static void showWithAction(Context context, CharSequence text, CharSequence action,
                                      View.OnClickListener listener) {
        Activity activity = context == null ? null : ActivityStateUtil.findActivity(context);
        View content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (content == null) {
            show(context, text, Toast.LENGTH_LONG);
            return;
        }
        Snackbar.make(content, text, Snackbar.LENGTH_LONG).setAction(action, listener).show();
    }

    public static void showActionToast(Context context, CharSequence text, CharSequence action,
                                       View.OnClickListener listener) {
        showWithAction(context, text, action, listener);
    }

    private static Context orApp(Context context) {
        return context != null ? context : AppContext.get();
    }
}
