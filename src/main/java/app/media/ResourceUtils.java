/*
 * Static shortcuts that resolve colors, dimensions, drawables and strings against the context held
 * by the ContextHolder singleton, so callers need no Context of their own. ContextHolder must
 * already hold a context when any of these is called.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import app.prefs.ContextHolder;

public class ResourceUtils
{
    public static int getColor(int color)
    {
        return ContextCompat.getColor(getAppContext(), color);
    }

    public static Context getAppContext()
    {
        return ContextHolder.getInstance().getContext();
    }

    public static float getDimension(int resId)
    {
        return getResources().getDimension(resId);
    }

    /**
     * Unlike getDimension, which returns the raw float, this truncates to int pixels, so 10.7px
     * becomes 10.
     */
    public static int getDimensionPixelOffset(int resId)
    {
        return getResources().getDimensionPixelOffset(resId);
    }

    public static Drawable getDrawable(int resId)
    {
        return ContextCompat.getDrawable(getAppContext(), resId);
    }

    public static Resources getResources()
    {
        return ContextHolder.getInstance().getContext().getResources();
    }

    public static String getString(int resId)
    {
        return getResources().getString(resId);
    }

    /**
     * The formatArg values fill the resource's format placeholders, so "%1$d files" with 3 gives
     * "3 files".
     */
    public static String getString(int resId, Object... formatArg)
    {
        return getResources().getString(resId, formatArg);
    }
}
