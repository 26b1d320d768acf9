package util;

/**
 * The log under the name util.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger {

    public static void debug(String msg) {
        log.Logger.debug(msg);
    }

    public static void error(String msg) {
        log.Logger.error(msg);
    }

    public static void error(Throwable t) {
        log.Logger.error(t);
    }
}
