package logs;

/**
 * The log under the name logs.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger {

    public static void log(String msg) {
        log.Logger.log(msg);
    }
}
