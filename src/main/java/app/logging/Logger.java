package app.logging;

/**
 * The log under the name app.logging.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {
}
