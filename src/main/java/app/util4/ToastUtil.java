package app.util4;

import android.content.Context;

/**
 * Toasts; hands on to ToastUtils.
 */
public class ToastUtil {

    public static void showText(Context context, CharSequence text) {
        ToastUtils.show(context, text);
    }

    public static void showRes(Context context, int resId) {
        ToastUtils.show(context, resId);
    }
}
