package dalnerio;

import java.util.Map;

/**
 * Analytics events under the name dalnerio.DalneRio; they go on to core.Analytics.
 */
public class DalneRio {

    public static void report(String eventId, Map<String, ?> params) {
        core.Analytics.onExtEvent(eventId, params);
    }
}
