/*
 * Starts a payment: when PayGuard reports blocked it returns with no listener callback at all,
 * otherwise it hands the activity, parameters and listener to a new PayLauncherImpl.
 */
package app.pay;

import android.app.Activity;

import app.trade.TradeParams;

import payutil.PayGuard;

/**
 * 支付流程入口
 *
 */

public class PayHelper {

    public static void pay(Activity activity, TradeParams params, PayResultListener listener) {
        if (PayGuard.isBlocked()) {
            return;
        }

        PayLauncher launch = new PayLauncherImpl();
        launch.pay(activity, params, listener);
    }
}
