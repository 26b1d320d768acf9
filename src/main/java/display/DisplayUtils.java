package display;

import android.content.Context;

import app.display.ScreenUtils;

/**
 * dp to pixels; hands on to app.display.ScreenUtils.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }
}
