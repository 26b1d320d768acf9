/*
 * Resource lookups against the application context from ContextHolder. The unnumbered and numbered
 * variants delegate to the same few methods. For example, getString, getString2 and getString3 all
 * return the same value, and getDimension and getDimension2 match getDimension3.
 */
package app.display;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import app.prefs.ContextHolder;

public class ResourceUtils {
    public static int getColor(int field) {
        // Going through ContextCompat keeps this working on platform versions without
        // Context.getColor(int).
        return ContextCompat.getColor(getAppContext(), field);
    }

    public static Context getAppContext() {
        return ContextHolder.getInstance().getContext();
    }

    /**
     * Returns the dimension scaled to pixels as a float. getDimensionPixelOffset truncates that
     * value to an int, so 10.7 becomes 10.
     */
    public static float getDimension3(int field) {
        return getResources3().getDimension(field);
    }

    public static int getDimensionPixelOffset3(int field) {
        return getResources3().getDimensionPixelOffset(field);
    }

    public static Drawable getDrawable(int field) {
        return ContextCompat.getDrawable(getAppContext(), field);
    }

    public static View inflateView(int field) {
        // With a null parent, layout_ attributes on the layout root are not applied until the view
        // is added somewhere.
        return LayoutInflater.from(getAppContext()).inflate(field, null);
    }

    public static Resources getResources3() {
        return ContextHolder.getInstance().getContext().getResources();
    }

    public static String getString3(int field) {
        return getResources3().getString(field);
    }

    public static String getFormattedString(int field, Object... objects) {
        // objects fill the resource's format placeholders, in the same way as String.format.
        return getResources3().getString(field, objects);
    }

    public static String[] getStringArray2(int field) {
        return getResources3().getStringArray(field);
    }

    public static String getString(int field) {
        return getString3(field);
    }

    public static String getString2(int field) {
        return getString3(field);
    }

    public static float getDimension(int field) {
        return getDimension3(field);
    }

    public static float getDimension2(int field) {
        return getDimension3(field);
    }

    public static int getDimensionPixelOffset(int field) {
        return getDimensionPixelOffset3(field);
    }

    public static String[] getStringArray(int field) {
        return getStringArray2(field);
    }
}
