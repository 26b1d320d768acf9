/*
 * Writes ad SDK messages with a fixed prefix, at info level when the log-level config value is
 * exactly "i" and at debug level otherwise, including under the default "d".
 */
package app.adreport;

import logging.Logger;

import core.ConfigManager;

public class AdLog {
    public static boolean debugEnabled = "i".equals(ConfigManager.getInstance().getString("aleckloglevel", "d"));

    public static void log(String message) {
        if (debugEnabled) {
            Logger.info("AD-SDK log:" + message);
        } else {
            Logger.debug("AD-SDK log:" + message);
        }
    }
}
