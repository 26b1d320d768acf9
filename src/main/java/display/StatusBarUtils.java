package display;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Immersive status bars; hands on to screen.StatusBarUtils.
 */
public class StatusBarUtils {

    public static void applyTopInset(View view) {
        screen.StatusBarUtils.fitStatusBar(view);
    }

    public static int getStatusBarHeight(Context context) {
        return screen.StatusBarUtils.getStatusBarHeight(context);
    }

    /** The bar in the colour of the resource, the content beneath it. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        screen.StatusBarUtils.setImmersiveColor(activity, ContextCompat.getColor(activity, colorRes), false);
    }

    /** Dark icons when lightBar is true. */
    public static void setLightStatusBar(Activity activity, boolean lightBar) {
        screen.StatusBarUtils.setLightMode(activity, lightBar);
    }
}
