package utils;

/**
 * Screen sizes; hands on to app.display.ScreenUtils.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return app.display.ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return app.display.ScreenUtils.getScreenHeight();
    }
}
