/*
 * Window and display helpers: they toggle fullscreen, read the screen width and status bar height
 * from the ContextHolder context, and overwrite an activity's DisplayMetrics with the stored base
 * densities.
 */
package app.media;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import app.prefs.ContextHolder;

public class WindowUtils
{
    public static float baseDensity;
    public static float baseScaledDensity;

    public static void setFullScreen(Activity activity, boolean fullScreen)
    {
        // A null activity makes this a no-op.
        if(null != activity)
        {
            Window window = activity.getWindow();
            if(fullScreen)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            else
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static int getScreenWidth()
    {
        int width = ContextHolder.getInstance().getContext().getResources()
                .getDisplayMetrics().widthPixels;
        return width;
    }

    public static int getStatusBarHeight()
    {
        int result = 0;
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means it was not
        // found, and the height stays 0.
        int resourceId = ContextHolder.getInstance().getContext().getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            result = ContextHolder.getInstance().getContext().getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean hasDensityOverride()
    {
        // Both fields start at 0, so no override happens until both are set above zero; a negative
        // value also disables it.
        return baseDensity > 0 && baseScaledDensity > 0;
    }

    public static void applyDensityOverride(Activity activity)
    {
        if(hasDensityOverride()){
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            displayMetrics.density = baseDensity;
            // The dpi is density times 160, truncated, so 2.0 gives 320 and 1.33 gives 212.
            displayMetrics.densityDpi = (int) (baseDensity * DisplayMetrics.DENSITY_DEFAULT);
            displayMetrics.scaledDensity = baseScaledDensity;
        }
    }
}
