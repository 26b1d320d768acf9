/*
 * Checks whether the current time lies strictly between two times written in a caller-supplied
 * SimpleDateFormat pattern.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateRangeUtil {
	/**
	 * @param timeFormat 时间格式
	 * @param be_time    开始时间
	 * @param en_time    结束时间
	 * @return 当前时间是否在开始与结束时间之间
	 */
	public static boolean isInTimeRange(String timeFormat, String be_time, String en_time) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);

			// Formatting and reparsing drops every field the pattern lacks, so with "HH:mm" all
			// three dates share one base day and only the time of day is compared.
			Date now = sdf.parse(sdf.format(new Date()));
			Date startTime = sdf.parse(be_time);
			Date endTime = sdf.parse(en_time);

			return DateRangeUtil.isBetweenDates(now, startTime, endTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean isBetweenDates(Date date, Date d1, Date d2) {
		Calendar currDate = Calendar.getInstance();
		currDate.setTime(date);
		Calendar start = Calendar.getInstance();
		start.setTime(d1);
		Calendar end = Calendar.getInstance();
		end.setTime(d2);
		// Both bounds are exclusive, and a start later than the end never matches.
		return currDate.after(start) && currDate.before(end);
	}
}
