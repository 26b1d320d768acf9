/*
 * Holds the trade number, third-party number and pay info as strings that start empty rather than
 * null; thirdTransNo has no setter and is set only through its public field.
 */
package app.trade;

//交易结果信息实体类
public class TradePayInfo {

    //交易单号
    public String transNo = "";
    //第三方订单号
    public String thirdTransNo = "";
    //支付信息
    public String payInfo = "";

    public TradePayInfo() {

    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    @Override
    public String toString() {
        return "TradePayInfo{" +
                "transNo='" + transNo + '\'' +
                ", thirdTransNo='" + thirdTransNo + '\'' +
                ", payInfo='" + payInfo + '\'' +
                '}';
    }
}
