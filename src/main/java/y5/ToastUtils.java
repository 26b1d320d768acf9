package y5;

import android.content.Context;

/**
 * Toasts; hands on to app.util4.ToastUtils.
 */
public class ToastUtils extends app.util4.ToastUtils {

    public static void showToast(Context context, CharSequence text, int duration) {
        app.util4.ToastUtils.show(context, text, duration);
    }
}
