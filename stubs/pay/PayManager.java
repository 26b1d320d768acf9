package pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

/**
 * Stand-in for the payment service's client (WeChat Pay through the app's pay centre): the
 * pay-type choice, the paying loader, the pay request and its result. No payment is made: every
 * request is answered unpaid. Nothing here sets answerPaid: only test code may (by reflection).
 */
public class PayManager {

    /** The only pay type offered: WeChat Pay. */
    public static final int PAY_TYPE_WECHAT = 1;

    public interface PayTypeCallback {
        void onPayType(int payType);
    }

    public interface PayCallback {
        void onPayResult(boolean paid);
    }

    private static volatile boolean answerPaid;
    private static volatile boolean paid;

    private ProgressDialog loading;

    /** Whether the last pay request was answered paid. */
    public static boolean isPaid() {
        return paid;
    }

    public void showPayDialog(Activity activity, PayTypeCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("选择支付方式")
                .setItems(new CharSequence[]{"微信支付"}, (dialog, which) -> callback.onPayType(PAY_TYPE_WECHAT))
                .show();
    }

    /** Requests the payment of the order; the answer comes at once, unpaid. */
    public void pay(Activity activity, int payType, String orderNo, PayCallback callback) {
        paid = answerPaid;
        callback.onPayResult(paid);
    }

    public void showLoading(Activity activity, String message) {
        dismissLoading();
        loading = new ProgressDialog(activity);
        loading.setMessage(message);
        loading.setCancelable(false);
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public void showResult(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(paid ? "支付成功" : "支付未完成")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
