package app.browser.util;

import android.content.Context;

import app.display.ScreenUtils;

/**
 * dp and sp to pixels for the browser's custom views.
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
