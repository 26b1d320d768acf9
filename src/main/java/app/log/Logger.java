package app.log;

/**
 * The log under the name app.log.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {

    public static void logError(String tag, String msg) {
        log.Logger.error(tag, msg);
    }

    public static void logException(Throwable t) {
        log.Logger.error(t);
    }
}
