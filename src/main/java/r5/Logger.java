package r5;

/**
 * The log under the name r5.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger {

    public static void d(String msg) {
        log.Logger.d(msg);
    }

    public static void debug(String msg) {
        log.Logger.debug(msg);
    }

    public static void error(String msg) {
        log.Logger.error(msg);
    }

    public static void i(String msg) {
        log.Logger.i(msg);
    }

    public static void info(String msg) {
        log.Logger.info(msg);
    }

    public static void log(String msg) {
        log.Logger.log(msg);
    }

    public static void log(String msg, Throwable t) {
        log.Logger.log(msg, t);
    }

    public static void logException(Throwable t) {
        log.Logger.error(t);
    }

    public static void logFormat(String format, Object... args) {
        log.Logger.log(String.format(format, args));
    }
}
