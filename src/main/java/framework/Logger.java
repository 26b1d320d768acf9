package framework;

/**
 * The log under the name framework.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger {

    public static void debug(String format, Object... args) {
        log.Logger.debug(format, args);
    }
}
