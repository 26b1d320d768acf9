package clicks;

import android.view.View;

import viewutil.ViewUtils;

/**
 * Drops repeated taps; hands on to viewutil.ViewUtils.
 */
public class ClickUtils {

    public static boolean isFastClick(View view) {
        return ViewUtils.isFastClick(view);
    }
}
