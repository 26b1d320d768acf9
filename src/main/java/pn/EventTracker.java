package pn;

/**
 * Analytics events under the name pn.EventTracker; they go on to core.Analytics.
 */
public class EventTracker {

    /**
     * Reports the event with the action as its extra data.
     */
    public static void track(String eventId, String action) {
        core.Analytics.onEvent(eventId, action);
    }
}
