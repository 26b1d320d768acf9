package device;

import android.content.Context;

/**
 * Connectivity checks; hands on to network.NetworkChecker.
 */
public class NetworkChecker {

    public static boolean isMobileConnected(Context context) {
        return network.NetworkChecker.isMobileConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        return network.NetworkChecker.isWifiConnected(context);
    }
}
