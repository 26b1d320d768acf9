package common;

import android.view.View;

/**
 * Drops repeated taps; hands on to viewutil.ViewUtils.
 */
public class ViewUtils {

    public static boolean isFastDoubleClick(View view) {
        return viewutil.ViewUtils.isFastDoubleClick(view);
    }
}
