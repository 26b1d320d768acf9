package app.util;

import android.content.SharedPreferences;

import prefs.PrefStore;

/**
 * Allows at most maxTimes pushes in each period of periodDays days, at least interval ms apart.
 * The count and the time of the last push are kept in a preferences file.
 */
public class FrequencyLimiter {
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    private final String file;
    private final String timesKey;
    private final String lastKey;
    private final int periodDays;
    private final int maxTimes;
    private final long interval;

    public FrequencyLimiter(String file, String timesKey, String lastKey, int periodDays, int maxTimes, long interval) {
        this.file = file;
        this.timesKey = timesKey;
        this.lastKey = lastKey;
        this.periodDays = periodDays;
        this.maxTimes = maxTimes;
        this.interval = interval;
    }

    /**
     * How many pushes are left in the period after one made at the given time: -1 when that push
     * is not allowed (too soon after the last one, or the period's pushes are used up).
     */
    public int remainingTimes(long time) {
        SharedPreferences prefs = PrefStore.file(file);
        long last = prefs.getLong(lastKey, 0L);
        int times = prefs.getInt(timesKey, 0);
        if (last == 0L || !samePeriod(last, time)) {
            return maxTimes - 1;
        }
        if (time - last < interval) {
            return -1;
        }
        return maxTimes - times - 1;
    }

    public void recordPush() {
        SharedPreferences prefs = PrefStore.file(file);
        long now = System.currentTimeMillis();
        long last = prefs.getLong(lastKey, 0L);
        int times = last == 0L || !samePeriod(last, now) ? 0 : prefs.getInt(timesKey, 0);
        prefs.edit().putInt(timesKey, times + 1).putLong(lastKey, now).apply();
    }

    private boolean samePeriod(long a, long b) {
        long offset = java.util.TimeZone.getDefault().getOffset(a);
        long dayA = (a + offset) / DAY_MS;
        long dayB = (b + java.util.TimeZone.getDefault().getOffset(b)) / DAY_MS;
        return dayB - dayA < Math.max(1, periodDays);
    }
}
