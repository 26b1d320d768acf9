package benefit;

import common.PrefStore;

/**
 * Counts the uses of the connect header's benefit (the speed-up that ends in a "+N %" result):
 * it is available while fewer than showLimit uses fall in the window of showInterval hours that
 * began with the window's first use.
 */
public class BenefitChecker {

    static final String KEY_COUNT = "connect_benefit_use_count";
    static final String KEY_START = "connect_benefit_use_start";

    public static boolean isAvailable(int showLimit, int showInterval) {
        long start = PrefStore.getLong(KEY_START, 0);
        // A window that has passed is closed, so the next use opens a new one.
        if (System.currentTimeMillis() - start >= showInterval * 3600_000L) {
            PrefStore.putInt(KEY_COUNT, 0);
        }
        return PrefStore.getInt(KEY_COUNT, 0) < showLimit;
    }

    /** Records one use; the first use of a window starts it. */
    public static void refresh() {
        int count = PrefStore.getInt(KEY_COUNT, 0);
        if (count == 0) {
            PrefStore.putLong(KEY_START, System.currentTimeMillis());
        }
        PrefStore.putInt(KEY_COUNT, count + 1);
    }
}
