package app.ad;

/**
 * The ad stack's log under this package's name; hands on to adlog.AdLog.
 */
public class AdLog {

    public static boolean isEnabled() {
        return adlog.AdLog.isEnabled();
    }
}
