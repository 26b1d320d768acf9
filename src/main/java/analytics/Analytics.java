package analytics;

import org.json.JSONObject;

/**
 * Analytics events under the name analytics.Analytics; they go on to core.Analytics.
 */
public class Analytics {

    public static void onEvent(String eventId) {
        core.Analytics.onEvent(eventId);
    }

    public static void onEvent(String eventId, JSONObject ext) {
        core.Analytics.onEvent(eventId, ext);
    }
}
