/*
 * Validates trade parameters, wraps them in a TradeModel and starts a channel payment, then maps
 * the channel's numeric result onto the caller's PayResultListener. pay stores the listener in a
 * field that doPay and the asynchronous channel callback read later, so pay must run before doPay
 * for any result to be reported. launchByMode picks ChannelPayer.payInActivity or payDirect by
 * mode, and any other mode is answered with -99, which the callback turns into onError.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import app.trade.TradeModel;
import app.trade.TradeParams;

import channel.ChannelCallback;
import channel.ChannelPayer;

import com.elbebex.trade.constants.TradeResultCode;

import payutil.PayLog;

/**
 * 交易委托实现类，定义支付流程调用规范<br>
 * 1支付参数校验<br>
 * 2启动渠道支付
 */
public class PayLauncherImpl implements PayLauncher {
    /**
     * 交易结果监听器，在交易结束时通知结果
     */
    public PayResultListener listener;

    /**
     * 执行支付：先校验支付参数，再启动渠道支付
     *
     * @param activity 上下文
     * @param params   支付参数，参考 {@link TradeParams}定义
     * @param listener 支付回调，参考 {@link PayResultListener}的方法定义，每个方法都会在不同的场景下用到<br>
     *                 {@link PayResultListener#onError(int, String, TradeModel)}，支付错误时（参数校验，渠道调用错误等）<br>
     *                 {@link PayResultListener#onCancel(TradeModel)} ，取消支付时<br>
     *                 {@link PayResultListener#onSuccess(int, String, Object)} ，支付成功时
     */
    @Override
    public void pay(Activity activity, TradeParams params, PayResultListener listener) {
        // Stored before validation so both the error branch and the later channel callback use it;
        // with a null listener, failures and results go unreported.
        this.listener = listener;
        // Mode must be positive, so 0 or -1 is rejected here; modes other than 1 and 2 still pass
        // and are rejected later in launchByMode.
        if (params == null || params.getPayMode() <= 0 || TextUtils.isEmpty(params.getPayInfo().getPayInfo())) {
            //支付参数有误
            if (this.listener != null) {
                TradeResultCode code = TradeResultCode.CODE_PARAM_ERROR;
                // An empty TradeModel is sent because no model has been built from the parameters
                // yet.
                this.listener.onError(code.getCode(), code.getMessage(), new TradeModel());
            }
            return;
        }

        TradeModel tradeModel = new TradeModel(params.getPayMode(),
                params.getPayInfo());
        doPay(activity, tradeModel);
    }

    /**
     * 执行支付
     *
     * @param model 交易模型，表达一次交易的参数以及结果模型
     */
    public void doPay(final Activity activity, final TradeModel model) {
        PayLog.log("pay : payMode = " + model.getPayMode());
        final String payInfo = model.getTradePayInfo().getPayInfo();
        //告知调用方，交易开始
        if (listener != null) {
            // This check sits inside the listener branch, so it only applies when a listener is
            // present.
            if (TextUtils.isEmpty(payInfo)) {
                listener.onError(TradeResultCode.CODE_PARAM_ERROR.getCode(),
                        TradeResultCode.CODE_PARAM_ERROR.getMessage(),
                        model);
                return;
            }

            // onStart fires only after the pay info passes, just before the channel is launched.
            listener.onStart(model);
        }

        //启动渠道支付
        launchByMode(activity, model.getPayMode(), payInfo, new ChannelCallback() {
            @Override
            public void onResult(int resultCode, String message, Object tradeResult) {
                PayLog.log(String.format(
                        "支付业务成功，结果码: %s\n结果信息: %s\n结果数据: %s",
                        resultCode, message, tradeResult));

                if (listener == null) {
                    return;
                }

                // Example: -1 calls onCancel, -3 or 5000 calls onError, and 0 calls onSuccess with
                // the model as data; any other code, such as 1, reaches default and the listener
                // hears nothing.
                switch (resultCode) {
                    case -1://取消
                        listener.onCancel(model);
                        break;
                    case -99://错误
                    case 5000:
                    case -5:
                    case -4:
                    case -3:
                    case -2:
                        listener.onError(resultCode, message, model);
                        break;
                    case 0://成功
                        listener.onSuccess(resultCode, message, model);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 按支付方式启动渠道支付
     *
     * @param act           上下文
     * @param payMode       支付方式，1 或 2
     * @param resultPoint   支付信息
     * @param tradeCallback 渠道支付结果回调
     */
    public final void launchByMode(Activity act, int payMode, String resultPoint, ChannelCallback tradeCallback) {
        // A new ChannelPayer is built for each call; mode 1 pays through the activity, mode 2 pays
        // directly with only the pay info.
        ChannelPayer pay = new ChannelPayer(act);
        switch (payMode) {
            case 1:
                pay.payInActivity(act, resultPoint, tradeCallback);
                break;
            case 2:
                pay.payDirect(resultPoint, tradeCallback);
                break;
            default:
                if (tradeCallback != null) {
                    // Unknown modes answer synchronously with -99, so doPay's callback reports
                    // them through onError.
                    tradeCallback.onResult(-99, TradeResultCode.CODE_PARAM_ERROR.getMessage(), null);
                }
                break;
        }
    }
}
