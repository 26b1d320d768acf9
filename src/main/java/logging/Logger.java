package logging;

/**
 * The log under the name logging.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger {

    public static void d(String msg) {
        log.Logger.d(msg);
    }

    public static void debug(String msg) {
        log.Logger.debug(msg);
    }

    public static void e(String msg) {
        log.Logger.error(msg);
    }

    public static void e(String msg, Throwable t) {
        log.Logger.e(msg, t);
    }

    public static void error(Throwable t) {
        log.Logger.error(t);
    }

    public static void error(String msg) {
        log.Logger.error(msg);
    }

    public static void error(String tag, String msg) {
        log.Logger.error(tag, msg);
    }

    public static void info(String msg) {
        log.Logger.info(msg);
    }

    public static void info(String tag, String msg) {
        log.Logger.info(tag, msg);
    }

    public static void log(String msg) {
        log.Logger.log(msg);
    }

    public static void log(String tag, String msg) {
        log.Logger.log(tag, msg);
    }

    public static void logError(String msg) {
        log.Logger.error(msg);
    }
}
