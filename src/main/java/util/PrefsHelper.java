package util;

/**
 * The watermark camera's preferences under the name util.PrefsHelper; y30.PrefsHelper holds them.
 */
public class PrefsHelper extends y30.PrefsHelper {
}
