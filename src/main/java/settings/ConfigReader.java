package settings;

/**
 * Reads values of the remote config; hands on to config.ConfigReader.
 */
public class ConfigReader {

    public static int getInt(String section, String key, int def) {
        return config.ConfigReader.getInt(section, key, def);
    }
}
