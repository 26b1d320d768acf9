package debug;

/**
 * Logs under the name debug.Logger; they are written through log.Logger.
 */
public class Logger {

    public static void e(String msg) {
        log.Logger.error(msg);
    }
}
