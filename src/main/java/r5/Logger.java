package r5;

/**
 * The ad configs' log; writes through log.Logger.
 */
public class Logger {

    public static void log(String msg) {
        log.Logger.log(msg);
    }
}
