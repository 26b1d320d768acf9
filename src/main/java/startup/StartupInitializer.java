package startup;

import android.content.Context;

import appcontext.AppContext;

import app.system.WifiStateHelper;

/**
 * Start-up work that follows the device's state: the Wi-Fi receiver that keeps the cached
 * connection current.
 */
public class StartupInitializer {
    private static Context initialized;

    /**
     * Runs once for the app's Context (AppReceiverRegistrar calls it when it registers its
     * receivers).
     */
    public static synchronized void initialize() {
        Context context = AppContext.get();
        if (context == null || context == initialized) {
            return;
        }
        initialized = context;
        WifiStateHelper.registerWifiReceiver(context);
    }
}
