package report;

import java.util.Map;

/**
 * Analytics events under the name report.EventReporter; they go on to core.Analytics.
 */
public class EventReporter {

    public static void onExtEvent(String eventId, Map<String, ?> params) {
        core.Analytics.onExtEvent(eventId, params);
    }
}
