package report;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a click on one of a page's entries by its function id ("func_id").
 */
public class ClickReporter {

    public static void report(String eventId, int funcId) {
        Map<String, Object> params = new HashMap<>();
        params.put("func_id", funcId);
        EventReporter.onExtEvent(eventId, params);
    }
}
