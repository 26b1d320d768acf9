package goods;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ID-photo goods on sale: price in fen, title and the detail rows (title to value), as the
 * remote config "photo_pay" describes them.
 */
public class GoodsInfo {
    public String price;
    public String title;
    public Map<String, String> infoMap;

    /** Null for a null object or one without a price. */
    public static GoodsInfo fromJson(JSONObject json) {
        if (json == null || json.optString("price", "").isEmpty()) {
            return null;
        }
        GoodsInfo goods = new GoodsInfo();
        goods.price = json.optString("price");
        goods.title = json.optString("title", "");
        JSONObject info = json.optJSONObject("info");
        if (info != null) {
            goods.infoMap = new LinkedHashMap<>();
            Iterator<String> keys = info.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                goods.infoMap.put(key, info.optString(key));
            }
        }
        return goods;
    }
}
