package lib.core.analytics;

/**
 * Analytics events under the name lib.core.analytics.EventTracker; they go on to core.Analytics.
 */
public class EventTracker {

    public static void onEvent(String eventId) {
        core.Analytics.onEvent(eventId);
    }
}
