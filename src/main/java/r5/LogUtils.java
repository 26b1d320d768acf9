package r5;

/**
 * The log under the name r5.LogUtils; it writes through log.Logger, the app's one log.
 */
public class LogUtils extends log.Logger {
}
