package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts; hands on to app.util4.ToastUtils.
 */
public class ToastUtils {

    public static void show(Toast toast) {
        app.util4.ToastUtils.show(toast);
    }

    public static void show(Context context, CharSequence text, int duration) {
        app.util4.ToastUtils.show(context, text, duration);
    }

    public static void show(Context context, int resId, int duration) {
        app.util4.ToastUtils.show(context, resId, duration);
    }

    public static void showNotice(Context context, CharSequence text, int duration) {
        app.util4.ToastUtils.show(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return app.util4.ToastUtils.makeText(context, resId, duration);
    }

    public static Toast fromRes(Context context, int resId, int duration) {
        return app.util4.ToastUtils.makeText(context, resId, duration);
    }

    public static Toast fromText(Context context, CharSequence text, int duration) {
        return app.util4.ToastUtils.makeText(context, text, duration);
    }
}
