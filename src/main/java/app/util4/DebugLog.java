package app.util4;

/**
 * The log under the name app.util4.DebugLog; it writes through log.Logger, the app's one log.
 */
public class DebugLog {

    public static void d(String msg) {
        log.Logger.d(msg);
    }

    public static void debug(String msg) {
        log.Logger.debug(msg);
    }

    public static void e(Throwable t) {
        log.Logger.e(t);
    }

    public static void error(String msg) {
        log.Logger.error(msg);
    }

    public static void error(Throwable t) {
        log.Logger.error(t);
    }

    public static void exception(Throwable t) {
        log.Logger.error(t);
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

    public static void warn(String msg) {
        log.Logger.warn(msg);
    }
}
