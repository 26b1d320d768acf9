package app.pay;

import android.app.Activity;

import app.trade.TradeParams;

/**
 * 支付启动接口，定义支付流程调用规范
 *
 */

public interface PayLauncher {

    /**
     * 执行支付
     *
     * @param context        上下文
     * @param params         支付参数
     * @param resultListener 支付结果回调
     */
    void pay(Activity context, TradeParams params, PayResultListener resultListener);

}
