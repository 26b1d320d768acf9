package com.elbebex.trade.constants;

/**
 * The trade results that the app itself gives, before any pay channel answers.
 */
public enum TradeResultCode {
    CODE_PARAM_ERROR(-10, "支付参数错误");

    private final int code;
    private final String message;

    TradeResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
