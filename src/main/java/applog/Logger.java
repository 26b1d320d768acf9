package applog;

/**
 * The log under the name applog.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {
}
