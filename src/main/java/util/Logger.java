package util;

/**
 * The log under the name util.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {
}
