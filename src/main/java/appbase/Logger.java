package appbase;

/**
 * The log under the name appbase.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger {

    public static void debug(String msg) {
        log.Logger.debug(msg);
    }

    public static void info(String msg) {
        log.Logger.info(msg);
    }
}
