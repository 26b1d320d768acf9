package network;

import android.content.Context;

import appcontext.AppContext;

/**
 * Connectivity checks in the form the download panel and the net-acceleration screen call;
 * hands on to NetworkChecker.
 */
public class NetworkUtils {

    public static boolean isWifiConnected(Context context) {
        return NetworkChecker.isWifiConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkChecker.isNetworkAvailable(context);
    }

    /**
     * Whether the app's traffic now goes over mobile data.
     */
    public static boolean isMobileNetwork() {
        return NetworkChecker.isMobileConnected(AppContext.get());
    }
}
