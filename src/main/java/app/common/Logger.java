package app.common;

/**
 * The log under the name app.common.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger {

    public static void log(String msg) {
        log.Logger.log(msg);
    }

    public static void log(String tag, String msg) {
        log.Logger.log(tag, msg);
    }

    public static void logError(String tag, String msg) {
        log.Logger.error(tag, msg);
    }

    public static void logException(Throwable t) {
        log.Logger.error(t);
    }

    public static void logMessage(String msg) {
        log.Logger.logMessage(msg);
    }
}
