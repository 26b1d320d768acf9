package lib.util.log;

/**
 * The log under the name lib.util.log.LogUtils; it writes through log.Logger, the app's one log.
 */
public class LogUtils extends log.Logger {

    public static void logException(Throwable t) {
        log.Logger.error(t);
    }
}
