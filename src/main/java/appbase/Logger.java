package appbase;

/**
 * The log under the name appbase.Logger; it writes through log.Logger, the app's one log.
 */
public class Logger extends log.Logger {
}
