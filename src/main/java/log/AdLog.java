package log;

/**
 * The ad stack's log under this package's name; hands on to adlog.AdLog.
 */
public class AdLog {

    public static boolean isDebug() {
        return adlog.AdLog.isDebug();
    }

    public static void d(String tag, String msg) {
        adlog.AdLog.log(tag, msg);
    }

    public static void i(String msg) {
        adlog.AdLog.log(msg);
    }
}
