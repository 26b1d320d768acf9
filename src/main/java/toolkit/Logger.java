package toolkit;

/**
 * The log under the name toolkit.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {
}
