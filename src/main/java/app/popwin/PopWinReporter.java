/*
 * Sends pop-window analytics events through Analytics.onEvent after logging them at debug level.
 * reportDeny packs a scene tag and a numeric reason into a JSON string and sends it as
 * "mgmt_popwin_deny".
 */
package app.popwin;

import org.json.JSONException;
import org.json.JSONObject;

import log.Logger;

import core.Analytics;

public class PopWinReporter {

    public static void reportDeny(String tag, int code) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("scene", tag);
            jsonObj.put("reason", code);
        } catch (JSONException e) {
            Logger.error(e);
        }
        report("mgmt_popwin_deny", jsonObj.toString());
    }

    public static void report(String eventId, String param) {
        Logger.debug("83116@@dc:" + eventId + " json : " + param);
        Analytics.onEvent(eventId, param);
    }
}
