package common;

import app.util.EventBuilder;

/**
 * Analytics events under the name common.EventReporter; they go on to core.Analytics.
 */
public class EventReporter {

    public static void onEvent(String eventId) {
        core.Analytics.onEvent(eventId);
    }

    /**
     * Starts an event whose parameters are added on the returned builder; send() reports it.
     */
    public static EventBuilder newEvent(String eventId) {
        return EventBuilder.create(eventId);
    }
}
