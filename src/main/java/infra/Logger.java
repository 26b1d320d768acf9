package infra;

/**
 * The log under the name infra.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {

    public static void debugFormat(String format, Object... args) {
        log.Logger.debug(format, args);
    }

    public static void logFormat(String format, Object... args) {
        log.Logger.log(String.format(format, args));
    }
}
