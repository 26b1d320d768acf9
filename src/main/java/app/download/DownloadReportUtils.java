/*
 * Turns download records into JSON strings and sends download analytics events. The three methods
 * ending in Json flatten DownloadInfo fields into a string map and serialize it. toIdJson and
 * reportFunId build and send an event map. reportJsApiFinish parses the download's extra JSON to
 * decide whether to send a finish event.
 */
package app.download;

import android.text.TextUtils;

import com.elbebex.dm.task.DownloadInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import analytics.Analytics;

public class DownloadReportUtils {
    public DownloadReportUtils() {

    }

    /**
     * Builds a flat JSON string from the download's fields plus a derived filetype; a null record
     * yields "{}".
     */
    public static String toInfoJson(DownloadInfo downloadInfo) {
        Map<String, String> params = new HashMap<>();
        if (downloadInfo != null) {
            params.put("id", downloadInfo.id + "");
            params.put("filename", downloadInfo.fileName);
            params.put("url", downloadInfo.url);
            params.put("hint", downloadInfo.hint);
            params.put("networktypes", downloadInfo.networkTypes + "");
            params.put("totalbytes", downloadInfo.totalBytes + "");
            params.put("extra", downloadInfo.extra);
            params.put("sourceID", downloadInfo.sourceId);
            if (downloadInfo.filePath != null) {
                // This is a substring test, not a suffix test: "/d/a.apk" and "/d/a.apk.tmp" both
                // give apk, while a null path gives other.
                if (downloadInfo.filePath.contains(".apk")) {
                    params.put("filetype", "apk");
                } else {
                    params.put("filetype", "other");
                }
            } else {
                params.put("filetype", "other");
            }
        }
        return new JSONObject(params).toString();
    }

    /**
     * Produces the same keys and values as toInfoJson.
     */
    public static String toSimpleJson(DownloadInfo downloadInfo) {
        Map<String, String> params = new HashMap<>();
        if (downloadInfo != null) {
            params.put("id", downloadInfo.id + "");
            params.put("filename", downloadInfo.fileName);
            params.put("url", downloadInfo.url);
            params.put("hint", downloadInfo.hint);
            params.put("networktypes", downloadInfo.networkTypes + "");
            params.put("totalbytes", downloadInfo.totalBytes + "");
            params.put("extra", downloadInfo.extra);
            params.put("sourceID", downloadInfo.sourceId);

            if (downloadInfo.filePath != null) {
                if (downloadInfo.filePath.contains(".apk")) {
                    params.put("filetype", "apk");
                } else {
                    params.put("filetype", "other");
                }
            } else {
                params.put("filetype", "other");
            }
        }
        return new JSONObject(params).toString();
    }

    /**
     * Like toInfoJson, but adds error and errorCode; with a null record the error fields are
     * dropped as well, giving "{}".
     */
    public static String toErrorJson(DownloadInfo downloadInfo, String errorMsg, int errorCode) {
        Map<String, String> params = new HashMap<>();
        if (downloadInfo != null) {
            params.put("id", downloadInfo.id + "");
            params.put("filename", downloadInfo.fileName);
            params.put("url", downloadInfo.url);
            params.put("hint", downloadInfo.hint);
            params.put("networktypes", downloadInfo.networkTypes + "");
            params.put("totalbytes", downloadInfo.totalBytes + "");
            params.put("extra", downloadInfo.extra);
            params.put("error", errorMsg);
            params.put("sourceID", downloadInfo.sourceId);
            params.put("errorCode", errorCode + "");
            if (downloadInfo.filePath != null) {
                if (downloadInfo.filePath.contains(".apk")) {
                    params.put("filetype", "apk");
                } else {
                    params.put("filetype", "other");
                }
            } else {
                params.put("filetype", "other");
            }
        }
        return new JSONObject(params).toString();
    }

    /**
     * Returns a mutable map so callers such as reportFunId can add further keys; for example, id
     * 42 gives {id=42}.
     */
    public static HashMap<String, String> toIdJson(long id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id + "");
        return params;
    }

    /**
     * Sends download_funid with the payload {"ext": {...param, "fun_id": id}}; a null map is
     * replaced, and a non-null map is modified in place.
     */
    public static void reportFunId(String id, HashMap<String, String> param) {
        if (param == null) {
            param = new HashMap<>();
        }
        param.put("fun_id", id);
        JSONObject jo = new JSONObject();
        try {
            jo.put("ext", new JSONObject(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.onEvent("download_funid", jo);
    }

    // Reports the finish of a download that was started through the JS API.
    public static void reportJsApiFinish(DownloadInfo info) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Expects extra to be a JSON object string; any key missing for getString throws,
            // skipping the event and the log line.
            if (info.extra != null) {
                JSONObject obj = new JSONObject(info.extra);
                // Only downloads whose extra marks the jsapi route produce the finish event.
                if ("jsapi".equals(obj.getString("olddlevent_api"))) {
                    jsonObject.put("id", info.id);
                    jsonObject.put("sid", obj.getString("sid"));
                    jsonObject.put("api", "jsapi");
                    // category 2 is set only when serviceId is adv.
                    if (TextUtils.equals(obj.getString("serviceId"), "adv")) {
                        jsonObject.put("category", "2");
                    }
                    Analytics.onEvent("olddl_finish", jsonObject);
                }
                // Logged whenever extra parses and serviceId is present, whether or not an event
                // was sent.
                Logger.log("olddl_finish extra == " + jsonObject.toString() + " serId == " + obj.getString("serviceId"));
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }
}
