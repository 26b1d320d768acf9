package dalnerio;

/**
 * Analytics events under the name dalnerio.EventTracker; they go on to core.Analytics.
 */
public class EventTracker {

    public static void onEvent(String eventId) {
        core.Analytics.onEvent(eventId);
    }
}
