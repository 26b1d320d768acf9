package app.log;

/**
 * The log under the name app.log.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger {

    public static void b(Throwable t) {
        log.Logger.error(t);
    }

    public static void d(String msg) {
        log.Logger.d(msg);
    }

    public static void debug(String msg) {
        log.Logger.debug(msg);
    }

    public static void error(Throwable t) {
        log.Logger.error(t);
    }

    public static void logError(String tag, String msg) {
        log.Logger.error(tag, msg);
    }

    public static void logException(Throwable t) {
        log.Logger.error(t);
    }

    public static void log(String msg) {
        log.Logger.log(msg);
    }
}
