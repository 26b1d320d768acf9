package logging;

/**
 * The log under the name logging.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {

    public static void e(String msg) {
        log.Logger.error(msg);
    }

    public static void logError(String msg) {
        log.Logger.error(msg);
    }
}
