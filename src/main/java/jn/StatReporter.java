package jn;

import java.util.HashMap;
import java.util.Map;

/**
 * The ID photo norm statistics; the event goes on to core.Analytics.
 */
public class StatReporter {

    public static void reportNorm(int typeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", typeId);
        core.Analytics.onExtEvent("photo_norm", params);
    }
}
