package util;

/**
 * The log under the name util.DebugLog; it writes through log.Logger, the app's one log.
 */
public class DebugLog extends log.Logger {

    public static void debug(String tag, String msg) {
        log.Logger.debug(tag + ": " + msg);
    }
}
