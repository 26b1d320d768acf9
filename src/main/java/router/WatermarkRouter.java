package router;

import android.app.Activity;

import theme.ThemeLauncher;

/**
 * Opens the theme screen of a watermark template; theme.ThemeLauncher does it.
 */
public class WatermarkRouter {

    public static void open(Activity activity, String tag) {
        ThemeLauncher.openTheme(activity, tag);
    }
}
