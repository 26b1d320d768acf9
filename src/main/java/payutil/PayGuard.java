package payutil;

import android.os.SystemClock;

/**
 * Stops a second payment started within a second of the last one (a double tap).
 */
public class PayGuard {
    private static final long WINDOW_MS = 1000;
    private static long lastPay;

    /** True when a payment started less than a second ago; otherwise records this one. */
    public static synchronized boolean isBlocked() {
        long now = SystemClock.elapsedRealtime();
        if (lastPay != 0 && now - lastPay < WINDOW_MS) {
            return true;
        }
        lastPay = now;
        return false;
    }
}
