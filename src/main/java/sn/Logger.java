package sn;

/**
 * The log under the name sn.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {
}
