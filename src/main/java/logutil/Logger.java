package logutil;

/**
 * The log under the name logutil.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {
}
