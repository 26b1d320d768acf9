package common;

import java.util.Map;

import app.util.EventBuilder;

/**
 * Analytics events under the name common.EventTracker; they go on to core.Analytics.
 */
public class EventTracker {

    public static void onEvent(String eventId) {
        core.Analytics.onEvent(eventId);
    }

    public static void onEvent(String eventId, Map<String, ?> params) {
        core.Analytics.onExtEvent(eventId, params);
    }

    /**
     * Starts an event whose parameters are added on the returned builder; send() reports it.
     */
    public static EventBuilder event(String eventId) {
        return EventBuilder.create(eventId);
    }
}
