package switchutil;

import org.json.JSONObject;

/**
 * A config switch: on when its field is 1 (absent is off).
 */
public class SwitchUtils {

    public static boolean isSwitchOn(JSONObject json, String key) {
        return json != null && json.optInt(key, 0) == 1;
    }
}
