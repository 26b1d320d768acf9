package ui;

/**
 * Toasts; hands on to app.util4.ToastUtils.
 */
public class ToastHelper extends app.util4.ToastUtils {
}
