/*
 * Maps null to an empty string and returns any other string unchanged.
 */
package app.util;

public class StringUtil {

    public static String nullToEmpty(String input) {
        return input == null ? "" : input;
    }
}
