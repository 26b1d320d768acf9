package vipcore;

import java.util.HashMap;
import java.util.Map;

/**
 * Events of the VIP purchase: the product, pay mode, goods, source page and extra of a purchase.
 */
public class ReportHelper {

    public static void report(String event, int productType, int payMode, String goodsNo, String sourcePage, String extra) {
        reportWithExtra(event, productType, payMode, goodsNo, sourcePage, extra, null);
    }

    public static void reportWithExtra(String event, int productType, int payMode, String goodsNo, String sourcePage,
                                       String extra, String orderExtra) {
        Map<String, Object> params = new HashMap<>();
        params.put("productType", productType);
        params.put("payMode", payMode);
        params.put("goodsNo", goodsNo == null ? "" : goodsNo);
        params.put("source", sourcePage == null ? "" : sourcePage);
        params.put("vipreq", extra == null ? "" : extra);
        if (orderExtra != null) {
            params.put("orderExtra", orderExtra);
        }
        appcore.Analytics.onExtEvent(event, params);
    }
}
