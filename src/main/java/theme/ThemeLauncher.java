package theme;

import android.app.Activity;

import com.zenvirel.watermark.ui.wm.edit.WaterMarkThemeActivity;

/**
 * Opens the theme screen of a watermark template.
 */
public class ThemeLauncher {

    public static void openTheme(Activity activity, String tag) {
        WaterMarkThemeActivity.start(activity, tag);
    }
}
