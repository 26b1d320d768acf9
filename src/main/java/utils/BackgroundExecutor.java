package utils;

/**
 * The watermark camera's background thread pool under the name utils.BackgroundExecutor.
 */
public class BackgroundExecutor extends util.BackgroundExecutor {
}
