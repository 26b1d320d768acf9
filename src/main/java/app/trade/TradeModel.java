/*
 * Plain holder for a pay mode, its TradePayInfo and custom parameters, with an empty constructor
 * for field-by-field filling and one that takes mode and info.
 */
package app.trade;

import java.util.Map;

public class TradeModel {
    //支付方式
    public int payMode;
    public TradePayInfo tradePayInfo;
    public Map<String, Object> customParams;

    public int getPayMode() {
        return payMode;
    }

    /**
     * 为空时创建一个新的 TradePayInfo 对象
     */
    public TradePayInfo getTradePayInfo() {
        if (tradePayInfo == null) {
            tradePayInfo = new TradePayInfo();
        }
        return tradePayInfo;
    }

    public TradeModel() {

    }

    public TradeModel(int payMode, TradePayInfo tradePayInfo) {
        this.payMode = payMode;
        this.tradePayInfo = tradePayInfo;
    }

    @Override
    public String toString() {
        // The labels read mTradePayInfo and mCustomParams, unlike the field names.
        return "TradeModel{" +
                "payMode=" + payMode +
                ", mTradePayInfo=" + tradePayInfo +
                ", mCustomParams=" + customParams +
                '}';
    }
}
