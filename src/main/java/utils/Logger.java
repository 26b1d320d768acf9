package utils;

/**
 * The log under the name utils.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {
}
