package adutil;

/**
 * The ad stack's log under this package's name; hands on to adlog.AdLog.
 */
public class AdLog {

    public static boolean isEnabled() {
        return adlog.AdLog.isEnabled();
    }

    public static void log(String tag, String msg) {
        adlog.AdLog.log(tag, msg);
    }
}
