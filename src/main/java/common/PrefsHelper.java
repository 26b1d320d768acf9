package common;

/**
 * The watermark camera's preferences under the name common.PrefsHelper; y30.PrefsHelper holds them.
 */
public class PrefsHelper extends y30.PrefsHelper {
}
