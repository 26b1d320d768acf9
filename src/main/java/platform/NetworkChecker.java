package platform;

import android.content.Context;

/**
 * Connectivity checks; hands on to network.NetworkChecker.
 */
public class NetworkChecker {

    public static boolean isConnected(Context context) {
        return network.NetworkChecker.isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return network.NetworkChecker.isNetworkConnected(context);
    }
}
