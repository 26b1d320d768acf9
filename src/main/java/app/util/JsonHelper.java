/*
 * parseArray falls back to an empty array, and the put helpers return the same object passed in,
 * left as it was when the put fails.
 */
package app.util;

import org.json.JSONArray;
import org.json.JSONObject;

import log.Logger;

/**
 * 对 JSON 的单个操作做异常捕获，失败时只记录日志
 */
public class JsonHelper {

    public static JSONArray parseArray(String jsonStr) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonStr);
        } catch (Exception e) {
            // Null or malformed text gives an empty array rather than an exception.
            jsonArray = new JSONArray();
            Logger.d(e.getMessage());
        }
        return jsonArray;
    }

    public static JSONArray putArrayItem(JSONArray jsonArray, int index, Object value) {
        try {
            // An index past the end pads the gap with nulls; a negative index throws and is only
            // logged.
            jsonArray.put(index, value);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        return jsonArray;
    }

    public static JSONObject putObjectItem(JSONObject jsonObject, String name, Object value) {
        try {
            jsonObject.put(name, value);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        return jsonObject;
    }
}
