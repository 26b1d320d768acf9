package util;

import viewutil.ViewUtils;

/**
 * Drops repeated taps; hands on to viewutil.ViewUtils.
 */
public class ClickUtils {

    public static boolean isFastClick() {
        return ViewUtils.isFastClick();
    }
}
