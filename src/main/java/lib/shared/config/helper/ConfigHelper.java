package lib.shared.config.helper;

import org.json.JSONObject;

/**
 * Reads values of the remote config; hands on to config.ConfigReader.
 */
public class ConfigHelper {

    /** The JSON object of one config key, or null. */
    public static JSONObject getJsonConfig(String key) {
        return config.ConfigReader.getJson(key);
    }
}
