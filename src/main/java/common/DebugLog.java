package common;

/**
 * The log under the name common.DebugLog; it writes through log.Logger, the app's one log.
 */
public class DebugLog {

    public static void e(String msg) {
        log.Logger.error(msg);
    }
}
