package views;

import android.view.View;

/**
 * Drops repeated taps; hands on to viewutil.ViewUtils.
 */
public class ViewUtils {

    public static boolean isFastClick(View view) {
        return viewutil.ViewUtils.isFastClick(view);
    }
}
