package adloader;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import admodel.AdRequest;
import admodel.AdResult;

/**
 * Part of the in-house ad SDK stand-in (an ad service, not rebuilt): reads a placement's strategy
 * JSON into its levels and requests. Two forms are read: a list of levels, each with "adStrategy"
 * entries ("di", "src" such as "C1", "bidtype"), and one object with "adStrategies" entries
 * ("adCode", "adSrc", "bidType", "ecpm", "ratio").
 */
public class StrategyParser {

    /** The network letter's SDK type: C = CSJ 1, G = GDT 5, K = Kuaishou 6, B = Baidu 7. */
    public static int sdkTypeOf(String source) {
        switch (source) {
            case "C":
                return 1;
            case "G":
                return 5;
            case "K":
                return 6;
            case "B":
                return 7;
            default:
                return 0;
        }
    }

    public static List<AdResult> parse(String json, String placement, String kind) {
        List<AdResult> levels = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return levels;
        }
        String requestId = UUID.randomUUID().toString();
        try {
            String text = json.trim();
            if (text.startsWith("[")) {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject levelJson = array.getJSONObject(i);
                    AdResult level = new AdResult();
                    level.level = levelJson.optInt("level", i + 1);
                    level.price = levelJson.optInt("ecpm", 0);
                    JSONArray ratios = levelJson.optJSONArray("ratios");
                    JSONArray entries = levelJson.optJSONArray("adStrategy");
                    for (int j = 0; entries != null && j < entries.length(); j++) {
                        JSONObject entry = entries.getJSONObject(j);
                        AdRequest request = newRequest(placement, kind, requestId, level.level);
                        request.setCodeId(entry.optString("di"));
                        request.setSource(firstLetter(entry.optString("src")));
                        request.setBidType(entry.optInt("bidtype", 2));
                        request.setAdCount(entry.optInt("count", 1));
                        request.setPrice(level.price);
                        request.setCpm(level.price);
                        request.setRatio(ratios == null ? 0 : ratios.optInt(j, 0));
                        finish(request);
                        level.requests.add(request);
                    }
                    levels.add(level);
                }
            } else {
                JSONObject object = new JSONObject(text);
                AdResult level = new AdResult();
                level.level = 1;
                JSONArray entries = object.optJSONArray("adStrategies");
                for (int j = 0; entries != null && j < entries.length(); j++) {
                    JSONObject entry = entries.getJSONObject(j);
                    AdRequest request = newRequest(placement, kind, requestId, 1);
                    request.setCodeId(entry.optString("adCode"));
                    request.setSource(firstLetter(entry.optString("adSrc")));
                    request.setBidType(entry.optInt("bidType", 2));
                    request.setAdCount(entry.optInt("adCount", 1));
                    request.setPrice(entry.optInt("ecpm", 0));
                    request.setCpm(entry.optInt("ecpm", 0));
                    request.setRatio(entry.optInt("ratio", 0));
                    finish(request);
                    level.requests.add(request);
                }
                levels.add(level);
            }
        } catch (Exception e) {
            adlog.AdLog.log(placement, "bad strategy: " + e);
        }
        return levels;
    }

    private static AdRequest newRequest(String placement, String kind, String requestId, int level) {
        AdRequest request = new AdRequest();
        request.setScene(placement);
        request.setTag(placement);
        request.setPosId(placement);
        request.setTargetId(placement);
        request.setStyle(kind);
        request.setType(kind);
        request.setRequestId(requestId);
        request.setLevel(level);
        request.setAdLevel(level);
        request.setStartTime(System.currentTimeMillis());
        return request;
    }

    private static void finish(AdRequest request) {
        request.setPlacementId(request.getCodeId());
        request.setSdkType(sdkTypeOf(request.getSource()));
    }

    private static String firstLetter(String src) {
        return TextUtils.isEmpty(src) ? "" : src.substring(0, 1);
    }
}
