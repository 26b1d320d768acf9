package appui;

import android.content.Context;

/**
 * Toasts; hands on to app.util4.ToastUtils.
 */
public class ToastUtils extends app.util4.ToastUtils {

    public static void showRes(Context context, int resId, int duration) {
        app.util4.ToastUtils.show(context, resId, duration);
    }
}
