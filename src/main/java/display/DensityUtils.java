package display;

import android.content.Context;
import android.content.res.Resources;

import app.display.ScreenUtils;

/**
 * dp to pixels and the screen width; hands on to app.display.ScreenUtils.
 */
public class DensityUtils {

    public static int dp2px(int dp) {
        return ScreenUtils.dp2px(dp);
    }

    public static int dp2px(Context context, int dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    public static int dp2px(float dp, Resources resources) {
        return ScreenUtils.dp2px(resources, dp);
    }

    public static int dpToPx(int dp) {
        return ScreenUtils.dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
