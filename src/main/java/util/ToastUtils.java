package util;

import appcontext.AppContext;

/**
 * Toasts from the application's context; hands on to app.util4.ToastUtils.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        app.util4.ToastUtils.show(AppContext.get(), text);
    }
}
