package base;

/**
 * The log under the name base.Logger; it writes through log.Logger, the app's one log.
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

    public static void infof(String format, Object... args) {
        log.Logger.info(String.format(format, args));
    }

    public static void log(String msg) {
        log.Logger.log(msg);
    }

    public static void logFormatted(String format, Object... args) {
        log.Logger.log(String.format(format, args));
    }

    public static void warn(String msg) {
        log.Logger.warn(msg);
    }
}
