package region;

import appcontext.AppContext;

import network.NetworkUtils;

/**
 * Whether the phone is on Wi-Fi: where the browser's "pictures on Wi-Fi only" mode lets network
 * pictures load.
 */
public class WifiHelper {

    public static boolean isInRegion() {
        return NetworkUtils.isWifiConnected(AppContext.get());
    }
}
