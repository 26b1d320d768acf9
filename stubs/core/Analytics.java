package core;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics (data collection) SDK, which uploads events to the analytics
 * servers. This build uploads nothing: each event is written to the log.
 */
public class Analytics {

    public static void onExtEvent(String eventId, Map<String, Object> params) {
        Log.i("Analytics", eventId + " " + params);
    }
}
