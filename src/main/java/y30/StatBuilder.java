package y30;

import app.util.EventBuilder;

/**
 * Analytics events under the name y30.StatBuilder; they go on to core.Analytics.
 */
public class StatBuilder {

    /** Starts an event whose parameters are added on the returned builder; send() reports it. */
    public static EventBuilder event(String eventId) {
        return EventBuilder.create(eventId);
    }
}
