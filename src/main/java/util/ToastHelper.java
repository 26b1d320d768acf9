package util;

/**
 * Toasts from the application's context; hands on to app.util4.ToastUtils.
 */
public class ToastHelper extends app.util4.ToastUtils {
}
