package common;

import android.content.Context;

/**
 * Connectivity checks; hands on to network.NetworkChecker.
 */
public class NetworkChecker {

    public static boolean isConnected(Context context) {
        return network.NetworkChecker.isConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return network.NetworkChecker.isNetworkAvailable(context);
    }

    public static boolean isWifiEnabled(Context context) {
        return network.NetworkChecker.isWifiEnabled(context);
    }
}
