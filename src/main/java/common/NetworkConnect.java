package common;

import appcontext.AppContext;

/**
 * Checks the network connection the ads' Wi-Fi connect reward is about.
 */
public class NetworkConnect {

    /** Whether the device is online now; the result is also logged. */
    public static boolean checkConnection() {
        boolean connected = NetworkChecker.isConnected(AppContext.get());
        log.Logger.debug("network connected=" + connected);
        return connected;
    }
}
