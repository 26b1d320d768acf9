/*
 * Formats a Date or epoch milliseconds with a pattern the caller supplies, building a new
 * SimpleDateFormat in the default locale on every call.
 */
package app.browser.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化工具类
 */
public class DateFormatter {

    public static String format2(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    public static String formatMillis(long millis, String format) {
        return format2(new Date(millis), format);
    }

}
