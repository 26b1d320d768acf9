package ui;

import android.content.Context;

/**
 * Toasts; hands on to app.util4.ToastUtils.
 */
public class ToastHelper {

    public static void show(Context context, int resId) {
        app.util4.ToastUtils.show(context, resId);
    }
}
