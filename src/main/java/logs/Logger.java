package logs;

/**
 * The log under the name logs.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {
}
