/*
 * Builds an analytics event fluently from an id and parameters, then send passes them to both
 * Logger.logEvent and Analytics.onExtEvent. ensureParams creates the map lazily, so send always
 * hands over a non-null map, possibly empty.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

import core.Analytics;
import log.Logger;

public class EventBuilder {
    public String eventId;
    public Map<String, Object> params;

    public EventBuilder(String eventId) {
        this.eventId = eventId;
    }

    public static EventBuilder create(String eventId) {
        return new EventBuilder(eventId);
    }

    public static EventBuilder createWithParams(String eventId, Map<String, Object> params) {
        return new EventBuilder(eventId).putAll(params);
    }

    public static void onEvent(String eventId) {
        EventBuilder.create(eventId).send();
    }

    public static void onEvent(String eventId, Map<String, Object> params) {
        EventBuilder.createWithParams(eventId, params).send();
    }

    public final void ensureParams() {
        if (params == null) {
            params = new HashMap<>();
        }
    }

    public EventBuilder putObject(String key, Object value) {
        ensureParams();
        // The value is stored as a string, so a null value becomes the text "null".
        params.put(key, String.valueOf(value));
        return this;
    }

    public EventBuilder putString(String key, String value) {
        ensureParams();
        params.put(key, value);
        return this;
    }

    public EventBuilder putAll(Map<String, Object> params) {
        ensureParams();
        // Entries whose key already exists overwrite the earlier value.
        this.params.putAll(params);
        return this;
    }

    public void send() {
        ensureParams();
        Logger.logEvent("", eventId, params);
        Analytics.onExtEvent(eventId, params);
    }
}
