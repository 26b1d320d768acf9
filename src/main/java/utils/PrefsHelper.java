package utils;

/**
 * The watermark camera's preferences under the name utils.PrefsHelper; y30.PrefsHelper holds them.
 */
public class PrefsHelper extends y30.PrefsHelper {
}
