/*
 * Keeps a per-day usage count in PrefStore under a caller-chosen store name and date and count
 * keys, with the day stored as a yyyy-MM-dd string in the default time zone. isDailyLimitReached
 * compares today's count with a limit, and incrementDailyCount records one use, restarting at 1
 * when the stored day differs.
 */
package app.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import prefs.PrefStore;

public class DailyCounter {
    private static final String pattern = "yyyy-MM-dd";

    /**
     * 该方法返回值表示：当天次数是否已达到上限
     */
    public static boolean isDailyLimitReached(String whichClick, String dateKey, String countKey, long now, long limit) {
        // The day comes from the passed now, not the system clock.
        String todayTime = new SimpleDateFormat(pattern).format(new Date(now));
        String lastShowTime = PrefStore.getString(whichClick, dateKey, "");
        boolean isSameDay = TextUtils.equals(todayTime, lastShowTime);
        if (isSameDay) {
            int todayTimes = PrefStore.getInt(whichClick, countKey, 0);
            return todayTimes >= limit;
        } else {
            // A new day has no uses yet, so the limit counts as reached only when it is zero or
            // negative.
            return limit < 1;
        }
    }

    /**
     * 该方法表示：操作了一次后的记录
     */
    public static void incrementDailyCount(String whichClick, String dateKey, String countKey, long now) {
        String todayTime = new SimpleDateFormat(pattern).format(new Date(now));
        String previousTime = PrefStore.getString(whichClick, dateKey, "");
        if (TextUtils.equals(todayTime, previousTime)) {
            int todayTimes = PrefStore.getInt(whichClick, countKey, 0);
            PrefStore.putInt(whichClick, countKey, ++todayTimes);
        } else {
            PrefStore.putInt(whichClick, countKey, 1);
            PrefStore.putString(whichClick, dateKey, todayTime);
        }
    }
}
