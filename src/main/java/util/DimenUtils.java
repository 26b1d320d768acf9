package util;

/**
 * dp to pixels; hands on to app.display.ScreenUtils.
 */
public class DimenUtils {

    public static int dp2px(float dp) {
        return app.display.ScreenUtils.dp2px(dp);
    }
}
