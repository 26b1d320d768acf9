package common;

/**
 * The log under the name common.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger {

    public static void d(String msg) {
        log.Logger.d(msg);
    }

    public static void debug(String msg) {
        log.Logger.debug(msg);
    }

    public static void error(Throwable t) {
        log.Logger.error(t);
    }

    public static void info(String msg) {
        log.Logger.info(msg);
    }

    public static void log(String msg) {
        log.Logger.log(msg);
    }

    public static void logError(Throwable t) {
        log.Logger.logError(t);
    }

    public static void logError(String tag, String msg) {
        log.Logger.error(tag, msg);
    }

    public static void logException(Throwable t) {
        log.Logger.error(t);
    }

    public static void logInfo(String msg) {
        log.Logger.info(msg);
    }

    public static void logMessage(String msg) {
        log.Logger.logMessage(msg);
    }

    public static void warn(String msg) {
        log.Logger.warn(msg);
    }

    public static void print(String msg) {
        log.Logger.log(msg);
    }

    public static void printf(String format, Object... args) {
        log.Logger.log(String.format(format, args));
    }

    public static void error(String msg) {
        log.Logger.error(msg);
    }
}
