/*
 * Serializes a config snapshot into a JSON array string. The first element holds a timestamp and
 * the snapshot's summary fields, and each following element is a one-key object for one config
 * item. On a JSONException the method logs the error and returns a fixed fallback string instead
 * of JSON.
 */
package app.codec;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.model.ConfigSnapshot;
import app.log.Logger;

public class ExpReportJson {


    public static String now() {
        // A fresh formatter is made on each call, so no SimpleDateFormat instance is shared
        // between threads. Output uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(System.currentTimeMillis());
    }

    public static String build(ConfigSnapshot ss) {
        long version = ss.getConfigVersion();
        boolean isAll = ss.isAll();
        long bucketId = ss.getBucketId();
        long groupId = ss.getGroupId();
        long expId = ss.getExpId();
        long configCount = ss.getConfigCount();

        JSONObject json = new JSONObject();
        JSONArray jsonArray = null;
        try {
            json.put("time", now());
            json.put("configVersion", version);
            json.put("isAll", isAll);
            json.put("bucketID", bucketId);
            json.put("groupID", groupId);
            json.put("expID", expId);
            json.put("configCount", configCount);
            jsonArray = new JSONArray();
            jsonArray.put(json);

            List<ConfigSnapshot.ConfigItem> list = ss.getConfigItems();
            // Items that share a key still become separate objects, so duplicates are kept. If
            // getConfigItems returns null, this loop throws NullPointerException, and nothing here
            // catches it.
            for (ConfigSnapshot.ConfigItem item : list) {
                JSONObject subJson = new JSONObject();
                subJson.put(item.getKey(), item.getValue());
                jsonArray.put(subJson);
            }
            return jsonArray.toString();
        } catch (JSONException e) {
            Logger.error(e);
        }
        return "json转换出错";
    }
}
