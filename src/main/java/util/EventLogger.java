package util;

import app.util.EventBuilder;

/**
 * Analytics events under the name util.EventLogger; they go on to core.Analytics.
 */
public class EventLogger {

    /** Starts an event whose parameters are added on the returned builder; send() reports it. */
    public static EventBuilder create(String eventId) {
        return EventBuilder.create(eventId);
    }
}
