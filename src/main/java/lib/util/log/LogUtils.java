package lib.util.log;

/**
 * The log under the name lib.util.log.LogUtils; it writes through log.Logger, the app's one log.
 */
public class LogUtils {

    public static void debug(String msg) {
        log.Logger.debug(msg);
    }

    public static void logException(Throwable t) {
        log.Logger.error(t);
    }
}
