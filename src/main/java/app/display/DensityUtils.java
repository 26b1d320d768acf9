package app.display;

import android.content.Context;

/**
 * dp to pixels; hands on to app.display.ScreenUtils.
 */
public class DensityUtils {

    public static int dp2px(Context context, int dp) {
        return ScreenUtils.dp2px(context, dp);
    }
}
