package device;

import android.os.Build;

/**
 * Whether the device is an OPPO phone (by its manufacturer).
 */
public class OppoUtils {

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
