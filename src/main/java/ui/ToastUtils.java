package ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts; hands on to app.util4.ToastUtils.
 */
public class ToastUtils {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return app.util4.ToastUtils.makeText(context, text, duration);
    }

    public static void show(Context context, CharSequence text, int duration) {
        app.util4.ToastUtils.show(context, text, duration);
    }
}
