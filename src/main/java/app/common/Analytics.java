package app.common;

import java.util.Map;

/**
 * Analytics events under the name app.common.Analytics; they go on to core.Analytics.
 */
public class Analytics {

    public static void onEvent(String eventId) {
        core.Analytics.onEvent(eventId);
    }

    public static void onExtEvent(String eventId, Map<String, ?> params) {
        core.Analytics.onExtEvent(eventId, params);
    }

    public static void onJsonEvent(String eventId, String json) {
        core.Analytics.onEventWithJson(eventId, json);
    }
}
