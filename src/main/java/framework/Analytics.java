package framework;

import java.util.Map;

/**
 * Analytics events under the name framework.Analytics; they go on to core.Analytics.
 */
public class Analytics {

    public static void onEvent(String eventId) {
        core.Analytics.onEvent(eventId);
    }

    public static void onExtEvent(String eventId, Map<String, ?> params) {
        core.Analytics.onExtEvent(eventId, params);
    }
}
