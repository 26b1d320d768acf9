package com.quararex.lstt.benefits;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import adstandin.PlaceholderAdForTests;

/**
 * Waits for the benefit requests (answered by the loopback server on worker threads) and plays the
 * placeholder reward video to its end.
 */
final class BenefitsTestSupport {

    private BenefitsTestSupport() {
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Watches the latest placeholder ad (a reward video or an interstitial) to its end and closes it. */
    static void watchRewardVideo() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        PlaceholderAdForTests.watchToTheEnd(ShadowDialog.getLatestDialog());
    }
}
