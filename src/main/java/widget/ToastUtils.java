package widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts; hands on to app.util4.ToastUtils.
 */
public class ToastUtils extends app.util4.ToastUtils {

    public static Toast makeTextById(Context context, int resId, int duration) {
        return app.util4.ToastUtils.makeText(context, resId, duration);
    }
}
