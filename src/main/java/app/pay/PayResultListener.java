package app.pay;

import app.trade.TradeModel;

/**
 * 支付结果回调接口，返回支付结果到调用层
 *
 */

public interface PayResultListener {

    /**
     * 因参数或支付渠道等原因，错误返回结果
     *
     * @param code      错误码
     * @param message   描述错误信息
     * @param tradeInfo 交易信息
     */
    void onError(int code, String message, TradeModel tradeInfo);

    /**
     * 支付结果
     *
     * @param code   返回码
     * @param errMsg 描述信息
     * @param data   数据
     */
    void onSuccess(int code, String errMsg, Object data);

    /**
     * 已取消
     *
     * @param tradeInfo 交易信息
     */
    void onCancel(TradeModel tradeInfo);

    /**
     * 交易开始
     *
     * @param tradeInfo 交易信息
     */
    void onStart(TradeModel tradeInfo);
}
