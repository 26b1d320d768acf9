package dalnerio;

import java.util.Map;

/**
 * The function guide's show and click events with their parameters; they go on to
 * core.Analytics.
 */
public class GuideReporter {

    public static void report(String eventId, Map<String, ?> params) {
        core.Analytics.onExtEvent(eventId, params);
    }
}
