package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts; hands on to app.util4.ToastUtils.
 */
public class ToastUtils extends app.util4.ToastUtils {

    public static void showNotice(Context context, CharSequence text, int duration) {
        app.util4.ToastUtils.show(context, text, duration);
    }

    public static Toast fromRes(Context context, int resId, int duration) {
        return app.util4.ToastUtils.makeText(context, resId, duration);
    }

    public static Toast fromText(Context context, CharSequence text, int duration) {
        return app.util4.ToastUtils.makeText(context, text, duration);
    }
}
