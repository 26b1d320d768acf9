package installevent;

import android.os.Build;

/**
 * Whether the system sends the package-replaced and package-install broadcasts (Android 4.0 on).
 */
public class SdkVersionCheck {

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
}
