package sdk.core.stat;

import base.Analytics;

/**
 * Events of the older clean screens; hands on to the app's analytics.
 */
public class StatAgent {

    public static void onEvent(String eventId) {
        Analytics.onEvent(eventId, "");
    }
}
