package vip.pay;

import android.app.Activity;

import app.pay.PayResultListener;
import app.trade.TradeModel;
import app.trade.TradeParams;
import app.trade.TradePayInfo;

import paysdk.PayCallback;

/**
 * The VIP purchase's pay call over the app's pay launcher (app.pay.PayHelper): the order's pay
 * info goes to the pay channel of the mode, and its result comes back as a pay status (0 paid,
 * -3 cancelled, else the channel's error code).
 */
public class PayHelper {

    public static void pay(Activity activity, int payMode, String orderNo, String orderInfo, final PayCallback callback) {
        TradePayInfo payInfo = new TradePayInfo();
        payInfo.setTransNo(orderNo == null ? "" : orderNo);
        payInfo.setPayInfo(orderInfo == null ? "" : orderInfo);
        TradeParams params = new TradeParams.TradeParamsBuilder()
                .setPayMode(payMode)
                .setPayInfo(payInfo)
                .build();
        app.pay.PayHelper.pay(activity, params, new PayResultListener() {
            @Override
            public void onError(int code, String message, TradeModel tradeInfo) {
                callback.onResult(code, message, tradeInfo);
            }

            @Override
            public void onSuccess(int code, String errMsg, Object data) {
                callback.onResult(0, errMsg, data);
            }

            @Override
            public void onCancel(TradeModel tradeInfo) {
                callback.onResult(-3, "支付已取消", tradeInfo);
            }

            @Override
            public void onStart(TradeModel tradeInfo) {
            }
        });
    }
}
