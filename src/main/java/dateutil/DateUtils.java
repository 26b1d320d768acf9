package dateutil;

import java.util.Date;

import app.util.DateChecker;

/**
 * Calendar-day checks; hands on to app.util.DateChecker.
 */
public class DateUtils {

    public static boolean isSameDay(Date date1, Date date2) {
        return DateChecker.isSameDay(date1, date2);
    }
}
