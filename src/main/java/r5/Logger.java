package r5;

/**
 * The log under the name r5.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {

    public static void logException(Throwable t) {
        log.Logger.error(t);
    }

    public static void logFormat(String format, Object... args) {
        log.Logger.log(String.format(format, args));
    }
}
