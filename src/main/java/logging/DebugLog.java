package logging;

/**
 * The video player's debug log. It writes through log.Logger, and only once setDebug(true) has
 * been called.
 */
public class DebugLog {
    public static volatile boolean debug = false;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void log(String tag, String msg) {
        if (debug) {
            log.Logger.log(tag, msg);
        }
    }
}
