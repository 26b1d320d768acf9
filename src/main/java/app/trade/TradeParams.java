/*
 * Carries a pay mode, a TradePayInfo and custom parameters, built through the nested
 * TradeParamsBuilder. The builder collects values through chained setters, and the constructor
 * reads them back through its static accessors. The builder has setters only for pay mode and pay
 * info, so customParams in a built object comes from the builder's public field and is null if
 * that field was never assigned.
 */
package app.trade;

import java.util.Map;

public class TradeParams {

    // 支付方式
    public int payMode;
    public TradePayInfo payInfo;
    public Map<String, Object> customParams;

    public TradePayInfo getPayInfo() {
        // Creates and stores an empty TradePayInfo when none was built in, so callers never get
        // null and later calls see the same object.
        if (payInfo == null) {
            payInfo = new TradePayInfo();
        }
        return payInfo;
    }

    public int getPayMode() {
        return payMode;
    }

    @Override
    public String toString() {
        return "TradeParams{" +
                "payMode=" + payMode +
                ", payInfoParams=" + payInfo +
                ", customParams=" + customParams +
                '}';
    }

    public TradeParams(TradeParamsBuilder builder) {

        this.payMode = TradeParamsBuilder.getPayMode(builder);
        this.payInfo = TradeParamsBuilder.getPayInfo(builder);
        this.customParams = TradeParamsBuilder.getCustomParams(builder);
    }

    public static final class TradeParamsBuilder {
        public int payMode;
        public TradePayInfo payInfo;
        public Map<String, Object> customParams;

        public static int getPayMode(TradeParamsBuilder builder) {
            return builder.payMode;
        }

        public static TradePayInfo getPayInfo(TradeParamsBuilder builder) {
            return builder.payInfo;
        }

        public static Map getCustomParams(TradeParamsBuilder builder) {
            return builder.customParams;
        }


        public TradeParams build() {
            return new TradeParams(this);
        }

        public TradeParamsBuilder setPayInfo(TradePayInfo payInfo) {
            this.payInfo = payInfo;
            return this;
        }

        public TradeParamsBuilder setPayMode(int payMode) {
            this.payMode = payMode;
            return this;
        }
    }
}
