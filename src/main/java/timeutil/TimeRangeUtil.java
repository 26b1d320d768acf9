package timeutil;

import app.util.DateRangeUtil;

/**
 * Whether now lies between two times of day; held by app.util.DateRangeUtil.
 */
public class TimeRangeUtil {

    public static boolean isInRange(String timeFormat, String begin, String end) {
        return DateRangeUtil.isInTimeRange(timeFormat, begin, end);
    }
}
