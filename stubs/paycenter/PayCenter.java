package paycenter;

import android.app.Activity;

import pay.PayManager;
import paycenterapi.PayCenterCallback;
import server.AccountServer;

/**
 * Stand-in for the pay centre (WeChat Pay, a payment service, not rebuilt): it hands the order to
 * the payment client stand-in (pay.PayManager), which answers unpaid unless test code set it to
 * paid. A paid order is notified to the app's order server, as the payment service would do.
 */
public class PayCenter {

    public static void pay(Activity activity, String orderNo, String orderInfo, int payMode, PayCenterCallback callback) {
        callback.onStart();
        new PayManager().pay(activity, PayManager.PAY_TYPE_WECHAT, orderNo, paid -> {
            if (paid) {
                AccountServer.onPaymentNotified(orderNo);
                callback.onSuccess(0, "支付成功");
            } else {
                callback.onFail(-1, "支付未完成");
            }
            callback.onEnd();
        });
    }
}
