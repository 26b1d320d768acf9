package app.util4;

/**
 * The log under the name app.util4.DebugLog; it writes through log.Logger, the app's one log.
 */
public class DebugLog extends log.Logger {

    public static void exception(Throwable t) {
        log.Logger.error(t);
    }
}
