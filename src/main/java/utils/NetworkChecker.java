package utils;

import android.content.Context;

/**
 * Connectivity checks; hands on to network.NetworkChecker.
 */
public class NetworkChecker {

    public static boolean isNetworkConnected(Context context) {
        return network.NetworkChecker.isNetworkConnected(context);
    }
}
