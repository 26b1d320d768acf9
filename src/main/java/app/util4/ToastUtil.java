package app.util4;

/**
 * Toasts; hands on to ToastUtils.
 */
public class ToastUtil extends app.util4.ToastUtils {
}
