package coreutil;

import app.util.DateChecker;

/**
 * Calendar-day checks; hands on to app.util.DateChecker.
 */
public class DateUtils {

    public static boolean isSameDay(long time1, long time2) {
        return DateChecker.isSameDay(time1, time2);
    }
}
