package common;

/**
 * The log under the name common.DebugLog; it is logging.Logger, which writes through log.Logger.
 */
public class DebugLog extends logging.Logger {
}
