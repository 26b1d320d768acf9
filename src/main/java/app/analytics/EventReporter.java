package app.analytics;

import java.util.Map;

/**
 * Analytics events under the name app.analytics.EventReporter; they go on to core.Analytics.
 */
public class EventReporter {

    public static void onEvent(String eventId, Map<String, ?> params) {
        core.Analytics.onExtEvent(eventId, params);
    }
}
