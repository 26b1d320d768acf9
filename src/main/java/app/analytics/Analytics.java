package app.analytics;

/**
 * Analytics events under the name app.analytics.Analytics; they go on to core.Analytics.
 */
public class Analytics {

    public static void onEvent(String eventId) {
        core.Analytics.onEvent(eventId);
    }
}
