package ci;

import org.json.JSONObject;

/**
 * Reads values of the remote config; hands on to config.ConfigReader.
 */
public class ConfigReader {

    public static JSONObject getJson(String section, String key) {
        return config.ConfigReader.getJson(section, key);
    }

    public static String getString(String section, String key, String def) {
        return config.ConfigReader.getString(section, key, def);
    }
}
