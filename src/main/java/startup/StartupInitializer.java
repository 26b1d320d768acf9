package startup;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

import appcontext.AppContext;

import app.core.PackageUtils;
import app.system.WifiStateHelper;
import app.util.PackageCache;

/**
 * Start-up work that follows the device's state: the Wi-Fi receiver that keeps the cached
 * connection current and the package cache, filled with the installed packages, with its install
 * and removal receiver.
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
        // The cache's own listing goes through the privacy shim (always empty), so it starts with
        // the package manager's list; its receiver keeps it current from then on.
        Map<String, PackageInfo> installed = new HashMap<>();
        for (PackageInfo info : PackageUtils.getInstalledPackages(0)) {
            installed.put(info.packageName, info);
        }
        PackageCache.getInstance(context).packageInfoCache.put(0, installed);
    }
}
