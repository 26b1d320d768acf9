package common;

/**
 * The log under the name common.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {

    public static void logError(String tag, String msg) {
        log.Logger.error(tag, msg);
    }

    public static void logInfo(String msg) {
        log.Logger.info(msg);
    }

    public static void print(String msg) {
        log.Logger.log(msg);
    }

    public static void printf(String format, Object... args) {
        log.Logger.log(String.format(format, args));
    }
}
