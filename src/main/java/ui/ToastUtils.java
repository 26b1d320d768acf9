package ui;

/**
 * Toasts; hands on to app.util4.ToastUtils.
 */
public class ToastUtils extends app.util4.ToastUtils {
}
