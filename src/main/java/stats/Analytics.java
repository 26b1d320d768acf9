package stats;

import java.util.Map;

/**
 * Analytics events under the name stats.Analytics; they go on to core.Analytics.
 */
public class Analytics {

    public static void onEvent(String eventId, Map<String, ?> params) {
        core.Analytics.onExtEvent(eventId, params);
    }
}
