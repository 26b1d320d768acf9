package adlog;

import log.Logger;

/**
 * The ad stack's log, written through log.Logger. Logging is on; the debug-only paths are off (a
 * release build).
 */
public class AdLog {

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isDebug() {
        return false;
    }

    public static void log(String tag, String msg) {
        Logger.debug("[" + tag + "] " + msg);
    }

    public static void log(String msg) {
        Logger.debug(msg);
    }

    public static void print(String msg) {
        Logger.debug(msg);
    }
}
