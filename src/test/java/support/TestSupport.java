package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: waiting for work that another thread hands to the main thread, and counting
 * the analytics events in the log.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main thread until done holds (about 3 s at the most), then once more. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many analytics events of the name were logged with part in their parameters. */
    public static int events(String name, String part) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.startsWith(name + " ") && item.msg.contains(part)) {
                count++;
            }
        }
        return count;
    }
}
