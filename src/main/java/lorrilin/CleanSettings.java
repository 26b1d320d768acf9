/*
 * Wraps PrefStore's per-file accessors for the "clean_settings" preferences: a first-open flag
 * that defaults to true and three timestamps that default to 0. CleanScore reads the last clean
 * task and last clean progress times and treats them as epoch milliseconds.
 */
package lorrilin;

import android.content.Context;

import common.PrefStore;

/**
 * 清理相关数据
 */
public class CleanSettings extends PrefStore {

    private static final String PREFERENCES = "clean_settings";
    public static final String KEY_FIRSTOPEN = "firstopen";
    private static final String KEY_LASTCLEANTASKTIME = "last_clean_task_time";
    private static final String KEY_LASTCLEANPROGRESSTIME = "last_clean_progress_time";
    private static final String KEY_LASTDOACCESSTASKTIME = "last_do_access_task_time";

    /**
     * Reports true until setFirstOpen stores false.
     */
    public static boolean isFirstOpen(final Context context) {
        return getBoolean(context, PREFERENCES, KEY_FIRSTOPEN, true);
    }

    public static void setFirstOpen(final Context context, final boolean status) {
        setBoolean(context, PREFERENCES, KEY_FIRSTOPEN, status);
    }

    /**
     * Returns 0 when never set, so CleanScore sees a huge elapsed time and treats cooling and scan
     * windows as passed.
     */
    public static long getLastCleanTaskTime(final Context context) {
        return getLong(context, PREFERENCES, KEY_LASTCLEANTASKTIME, 0);
    }

    public static void setLastCleanTaskTime(final Context context, final long time) {
        setLong(context, PREFERENCES, KEY_LASTCLEANTASKTIME, time);
    }

    /**
     * Also 0 when never set, which puts getReduceWeight past its window and yields a weight of
     * 1.0.
     */
    public static long getLastCleanProgressTime(final Context context) {
        return getLong(context, PREFERENCES, KEY_LASTCLEANPROGRESSTIME, 0);
    }

    public static void setLastCleanProgressTime(final Context context, final long time) {
        setLong(context, PREFERENCES, KEY_LASTCLEANPROGRESSTIME, time);
    }

    public static long getLastDoAccessTaskTime(final Context context) {
        return getLong(context, PREFERENCES, KEY_LASTDOACCESSTASKTIME, 0);
    }

    public static void setLastDoAccessTaskTime(final Context context, final long time) {
        setLong(context, PREFERENCES, KEY_LASTDOACCESSTASKTIME, time);
    }
}
