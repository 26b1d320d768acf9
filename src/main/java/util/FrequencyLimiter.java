package util;

import prefs.PrefStore;

/**
 * A show that may happen at most once an interval: the time of the last show is kept in a
 * preferences file.
 */
public class FrequencyLimiter {

    /**
     * Whether the last show, if it came after startTime, was less than interval ms before now.
     */
    public static boolean isLimitReached(String file, String key, long startTime, long now, long interval) {
        long last = PrefStore.file(file).getLong(key, 0L);
        return last > startTime && now - last < interval;
    }

    public static void recordShow(String file, String key, long now) {
        PrefStore.file(file).edit().putLong(key, now).apply();
    }
}
