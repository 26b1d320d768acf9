package startup;

import android.content.Context;

import appcontext.AppContext;

import app.system.WifiStateHelper;
import app.util.PackageCache;

/**
 * Start-up work that follows the device's state: the Wi-Fi receiver that keeps the cached
 * connection current and the package cache with its install and removal receiver.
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
        PackageCache.getInstance(context);
    }
}
