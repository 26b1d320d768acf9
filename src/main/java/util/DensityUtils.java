package util;

import android.content.Context;

import app.display.ScreenUtils;

/**
 * dp to pixels; hands on to app.display.ScreenUtils.
 */
public class DensityUtils {

    public static int dp2px(Context context, int dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return ScreenUtils.dp2px(context, dp);
    }
}
