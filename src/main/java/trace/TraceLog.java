package trace;

/**
 * Trace lines of the download panel under the name trace.TraceLog; they hand on to log.TraceLog.
 */
public class TraceLog {

    public static void debug(String msg) {
        log.TraceLog.trace(msg);
    }

    public static void debugWithTag(String tag, String msg) {
        log.TraceLog.trace(tag + " " + msg);
    }
}
