package sn;

/**
 * The log under the name sn.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger {

    public static void debug(String msg) {
        log.Logger.debug(msg);
    }

    public static void error(Throwable t) {
        log.Logger.error(t);
    }

    public static void info(String tag, String msg) {
        log.Logger.info(tag, msg);
    }
}
