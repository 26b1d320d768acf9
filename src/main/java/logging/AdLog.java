package logging;

/**
 * The ad stack's log under this package's name; hands on to adlog.AdLog.
 */
public class AdLog {

    public static void info(String tag, String msg) {
        adlog.AdLog.log(tag, msg);
    }

    public static void error(String msg) {
        log.Logger.error(msg);
    }
}
