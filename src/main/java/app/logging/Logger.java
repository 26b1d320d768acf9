package app.logging;

/**
 * The log under the name app.logging.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger {

    public static void log(String msg) {
        log.Logger.log(msg);
    }

    public static void error(String msg) {
        log.Logger.error(msg);
    }
}
