/*
 * Turns a JSON reply into TradeParams: parseParams reads transNo and payInfo, and buildParams
 * wraps them with the pay mode through the builder. For example, {"transNo":"T1","payInfo":"p"}
 * with mode 2 gives payMode 2 and a TradePayInfo holding T1 and p.
 */
package app.trade;

import android.text.TextUtils;

import org.json.JSONObject;

public class TradeParser {

    public static TradeParams parseParams(String jsonData, int payMode) {
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // optString yields an empty string for a missing key, which buildParams turns into a
            // null result; unparsable JSON also returns null.
            String transNo = jsonObject.optString("transNo");
            String payInfo = jsonObject.optString("payInfo");
            //构建出参数实体类
            return buildParams(transNo, payInfo, payMode);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static TradeParams buildParams(String transNo, String payInfo, int payMode) {
        if (TextUtils.isEmpty(payInfo) || TextUtils.isEmpty(transNo)) {
            return null;
        }
        // 构建出 TradePayInfo
        TradePayInfo tradePayInfo = new TradePayInfo();
        tradePayInfo.setTransNo(transNo);
        tradePayInfo.setPayInfo(payInfo);

        // 构建参数实体类
        return new TradeParams.TradeParamsBuilder()
                .setPayMode(payMode)
                .setPayInfo(tradePayInfo)
                .build();
    }
}
