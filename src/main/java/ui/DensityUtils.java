package ui;

import android.content.Context;

import app.display.ScreenUtils;

/**
 * dp to pixels and the screen width; hands on to app.display.ScreenUtils.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return ScreenUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return ScreenUtils.dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
