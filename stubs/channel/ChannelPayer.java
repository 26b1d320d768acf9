package channel;

import android.app.Activity;

import pay.PayManager;

/**
 * Stand-in for the pay channel SDK (a payment service, not rebuilt): it hands the payment to the
 * payment client stand-in (pay.PayManager), which answers unpaid (reported as cancelled) unless
 * test code set it to paid.
 */
public class ChannelPayer {
    private final Activity activity;

    public ChannelPayer(Activity activity) {
        this.activity = activity;
    }

    public void payInActivity(Activity act, String payInfo, ChannelCallback callback) {
        pay(act, payInfo, callback);
    }

    public void payDirect(String payInfo, ChannelCallback callback) {
        pay(activity, payInfo, callback);
    }

    private static void pay(Activity act, String payInfo, ChannelCallback callback) {
        new PayManager().pay(act, PayManager.PAY_TYPE_WECHAT, payInfo, paid -> {
            if (paid) {
                callback.onResult(0, "支付成功", payInfo);
            } else {
                callback.onResult(-1, "支付已取消", payInfo);
            }
        });
    }
}
