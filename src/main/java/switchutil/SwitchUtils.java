package switchutil;

import org.json.JSONObject;

/**
 * A remote config switch: on when its value is 1 (or "1", or true).
 */
public class SwitchUtils {

    public static boolean isSwitchOn(JSONObject json, String key) {
        if (json == null || key == null) {
            return false;
        }
        Object value = json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && "1".equals(String.valueOf(value).trim());
    }
}
