/*
 * Formats epoch milliseconds or Date values as text with SimpleDateFormat, creating a new
 * formatter on each call that uses the default time zone and locale.
 */
package app.media;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {
    public static String formatTimeWithPattern(long timeMillis, String pattern) {
        return formatDateWithPattern(new Date(timeMillis), pattern);
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String formatDateOnly(long timeMillis) {
        // Passing a Long works because SimpleDateFormat formats any Number as epoch milliseconds.
        return new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(timeMillis));
    }

    public static String formatDateTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(timeMillis));
    }
}
