package com.quararex.lstt.benefits;

/**
 * Whether a task popup is on screen, so that an ad does not open over it.
 */
public class AdStatusUtil {
    private static volatile boolean signTaskDialogShowing;

    public static void setSignTaskDialogShowing(boolean showing) {
        signTaskDialogShowing = showing;
    }

    public static boolean isSignTaskDialogShowing() {
        return signTaskDialogShowing;
    }
}
