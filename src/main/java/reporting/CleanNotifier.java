package reporting;

import java.util.Map;

/**
 * Analytics events under the name reporting.CleanNotifier; they go on to core.Analytics.
 */
public class CleanNotifier {

    public static void report(String eventId, Map<String, ?> params) {
        core.Analytics.onExtEvent(eventId, params);
    }
}
