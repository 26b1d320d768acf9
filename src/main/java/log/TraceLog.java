package log;

/**
 * Trace lines of the download code; they are written through log.Logger, the app's one log.
 */
public class TraceLog {

    public static void trace(String msg) {
        Logger.debug(msg);
    }
}
