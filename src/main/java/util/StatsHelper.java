package util;

import android.content.Intent;
import android.text.TextUtils;

import app.util.EventBuilder;

/**
 * The watermark camera's analytics events; they go on to core.Analytics through
 * app.util.EventBuilder. The source of the intent that opened the camera (its "source" extra) is
 * added to the events sent by onEvent.
 */
public class StatsHelper {

    public static String source;

    public static void setSourceIntent(Intent intent) {
        source = intent == null ? null : intent.getStringExtra("source");
    }

    public static void onEvent(String eventId) {
        EventBuilder builder = EventBuilder.create(eventId);
        if (!TextUtils.isEmpty(source)) {
            builder.putString("source", source);
        }
        builder.send();
    }

    /** Starts an event whose parameters are added on the returned builder; send() reports it. */
    public static EventBuilder createEvent(String eventId) {
        return EventBuilder.create(eventId);
    }
}
