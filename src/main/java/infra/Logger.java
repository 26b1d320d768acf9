package infra;

/**
 * The log under the name infra.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger {

    public static void debugFormat(String format, Object... args) {
        log.Logger.debug(format, args);
    }

    public static void log(String msg) {
        log.Logger.log(msg);
    }

    public static void logFormat(String format, Object... args) {
        log.Logger.log(String.format(format, args));
    }
}
