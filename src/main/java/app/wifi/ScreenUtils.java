package app.wifi;

import android.content.Context;

/**
 * Screen sizes; hands on to app.display.ScreenUtils.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return app.display.ScreenUtils.getScreenWidth(context);
    }
}
