package app.stat;

import java.util.HashMap;
import java.util.Map;

/**
 * The quit dialog statistics: the action ("1" continue, "2" cancel, "3" shown) and the source
 * go on to core.Analytics.
 */
public class StatReporter {

    public static void report(String action, int source) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("source", source);
        core.Analytics.onExtEvent("photo_quit_dialog", params);
    }
}
