package display;

import app.display.ScreenUtils;

/**
 * dp to pixels; hands on to app.display.ScreenUtils.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return ScreenUtils.dp2px(dp);
    }
}
