package debug;

/**
 * Logs under the name debug.Logger; it is logging.Logger, which writes through log.Logger.
 */
public class Logger extends logging.Logger {
}
