package util;

import android.content.res.Configuration;

import appcontext.AppContext;

/**
 * Device facts of the watermark camera.
 */
public class DeviceUtil {

    /** True on a tablet: a screen of the large size class or bigger. */
    public static boolean isPad() {
        int size = AppContext.get().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
