package framework;

/**
 * The log under the name framework.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {
}
