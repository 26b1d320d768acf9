package appcore;

import org.json.JSONObject;

import java.util.Map;

/**
 * Analytics events under the name appcore.Analytics; they go on to core.Analytics.
 */
public class Analytics {

    public static void onEvent(String eventId) {
        core.Analytics.onEvent(eventId);
    }

    public static void onEvent(String eventId, String ext) {
        core.Analytics.onEvent(eventId, ext);
    }

    public static void onEvent(String eventId, JSONObject ext) {
        core.Analytics.onEvent(eventId, ext);
    }

    public static void onEventExt(String eventId, String ext) {
        core.Analytics.onEvent(eventId, ext);
    }

    public static void onExtEvent(String eventId, Map<String, ?> params) {
        core.Analytics.onExtEvent(eventId, params);
    }

    public static void onExtEvent(String eventId, JSONObject params) {
        core.Analytics.onExtEvent(eventId, params);
    }

    public static void reportOpenStyle(int style) {
        core.Analytics.reportOpenStyle(style);
    }
}
