package t0;

import app.display.ScreenUtils;

/**
 * dp to pixels; hands on to app.display.ScreenUtils.
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        return ScreenUtils.dp2px(dp);
    }
}
