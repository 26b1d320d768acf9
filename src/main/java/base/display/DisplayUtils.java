package base.display;

import app.display.ScreenUtils;

/**
 * dp to pixels; hands on to app.display.ScreenUtils.
 */
public class DisplayUtils {

    public static int dpToPx(float dp) {
        return ScreenUtils.dp2px(dp);
    }
}
