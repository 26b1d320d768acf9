package base;

/**
 * The log under the name base.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {

    public static void infof(String format, Object... args) {
        log.Logger.info(String.format(format, args));
    }

    public static void logFormatted(String format, Object... args) {
        log.Logger.log(String.format(format, args));
    }
}
