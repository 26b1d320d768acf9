package core;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the analytics (data collection) SDK, which uploads events to the analytics
 * servers. This build uploads nothing: each event is written to the log. Every other Analytics
 * and event reporter name of the app hands its events on to this class.
 */
public class Analytics {
    private static AnalyticsConfig config;

    /**
     * Starts the SDK with the app's configuration (ids, servers, device facts); this stand-in keeps
     * it and logs the product id it would report under.
     */
    public static void init(android.app.Application app, AnalyticsConfig analyticsConfig) {
        config = analyticsConfig;
        Log.i("Analytics", "init " + analyticsConfig.getConfigPid());
    }

    public static void onEvent(String eventId) {
        Log.i("Analytics", eventId);
    }

    /**
     * ext is the event's extra data as text (usually JSON).
     */
    public static void onEvent(String eventId, String ext) {
        Log.i("Analytics", eventId + " " + ext);
    }

    public static void onEvent(String eventId, JSONObject ext) {
        onEvent(eventId, String.valueOf(ext));
    }

    public static void onEventWithJson(String eventId, String json) {
        onEvent(eventId, json);
    }

    /**
     * A raw event carries its extra data as given, without the SDK's common fields.
     */
    public static void onRawEvent(String eventId, String ext) {
        Log.i("Analytics", "raw " + eventId + " " + ext);
    }

    public static void onExtEvent(String eventId, Map<String, ?> params) {
        Log.i("Analytics", eventId + " " + params);
    }

    public static void onExtEvent(String eventId, JSONObject params) {
        onEvent(eventId, String.valueOf(params));
    }

    /**
     * Records how the app was opened (the caller passes its open style code).
     */
    public static void reportOpenStyle(int style) {
        Log.i("Analytics", "open style " + style);
    }
}
