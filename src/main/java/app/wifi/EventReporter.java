/*
 * Logs each event and forwards it to Analytics. When scene is non-empty, the event is sent with a
 * JSON payload that holds the scene under the key "sence". When scene is null or empty, the event
 * is sent bare.
 */
package app.wifi;

import android.text.TextUtils;

import org.json.JSONObject;

import core.Analytics;
import log.Logger;

/**
 * @Description :上报类
 */
public class EventReporter {

    public static void onEventWithType(String event, String scene, String type) {
        Logger.debug("onevent %s", event);
        // type is sent only together with a non-empty scene, and a null type leaves the "type" key
        // out of the JSON.
        if (!TextUtils.isEmpty(scene)) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("sence", scene);
                obj.put("type", type);
            } catch (Exception e) {
            }

            Analytics.onEventWithJson(event, obj.toString());
        } else {
            Analytics.onEvent(event);
        }


    }

    public static void onEvent(String event, String scene) {
        Logger.debug("onevent %s", event);
        if (!TextUtils.isEmpty(scene)) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("sence", scene);
            } catch (Exception e) {

            }
            Analytics.onEventWithJson(event, obj.toString());
        } else {
            Analytics.onEvent(event);
        }
    }
}
