package y30;

/**
 * Toasts from the application's context; hands on to app.util4.ToastUtils.
 */
public class ToastUtil extends app.util4.ToastUtils {
}
