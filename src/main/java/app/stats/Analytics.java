package app.stats;

/**
 * Analytics events under the name app.stats.Analytics; they go on to core.Analytics.
 */
public class Analytics {

    public static void onEvent(String eventId, String ext) {
        core.Analytics.onEvent(eventId, ext);
    }
}
