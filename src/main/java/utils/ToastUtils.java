package utils;

import android.content.Context;

/**
 * Toasts; hands on to app.util4.ToastUtils.
 */
public class ToastUtils {

    public static void show(Context context, CharSequence text, int duration) {
        app.util4.ToastUtils.show(context, text, duration);
    }
}
