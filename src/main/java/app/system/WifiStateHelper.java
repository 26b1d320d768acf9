/*
 * Caches Wi-Fi connection details in static fields and returns empty lists in place of
 * PackageManager queries. The WifiManager is loaded once from the application context.
 * connectionInfo, ssid and bssid are filled lazily on first read and cleared by refreshConnection.
 * registerWifiReceiver triggers that refresh when a broadcast reports a disconnect, a connect or
 * Wi-Fi being disabled. All of this state is static, so every caller sees the same cached values
 * until the next refresh.
 */
package app.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/**
 * Wi-Fi 状态辅助类
 *
 */
public class WifiStateHelper {

    /**
     * Set by loadWifiManager on the first call that has a non-null context, and never cleared
     * afterwards.
     */
    public static WifiManager wifiManager;
    /**
     * Null means "not yet read". The next getSsid, getBssid or fetchConnectionInfo call then
     * reloads the value from its argument instead of returning the cache.
     */
    public static volatile String ssid = null;
    public static volatile String bssid = null;
    public static volatile WifiInfo connectionInfo = null;

    public static WifiManager getWifiManager(Context context) {
        return loadWifiManager(context);
    }

    public static synchronized void refreshConnection(WifiManager paramWifiManager) {
        Logger.log("ShadowManager", "forceRefresh");
        // Clearing connectionInfo first is what makes fetchConnectionInfo query the manager again.
        // ssid and bssid stay null until a getter reads them from the new WifiInfo.
        connectionInfo = null;
        ssid = null;
        bssid = null;
        connectionInfo = fetchConnectionInfo(paramWifiManager);
    }

    /**
     * The argument is only read when the cache is empty, so after the first call it is ignored
     * until refreshConnection runs.
     */
    public static String getBssid(WifiInfo paramWifiInfo) {
        if (bssid == null) {
            bssid = paramWifiInfo.getBSSID();
        }
        return bssid;
    }

    public static WifiInfo fetchConnectionInfo(WifiManager paramWifiManager) {
        if (connectionInfo == null) {
            Logger.log("ShadowManager", "refresh");
            connectionInfo = paramWifiManager.getConnectionInfo();
            return connectionInfo;
        }
        return connectionInfo;
    }

    /**
     * Ignores both arguments and returns a new empty list on each call, after logging the request;
     * the two methods below behave the same way.
     */
    public static List<PackageInfo> listInstalledPackages(PackageManager paramPackageManager, int paramInt) {
        Logger.log("ShadowManager", "getInstalledPackages");
        return new ArrayList<>();
    }

    public static List<ApplicationInfo> listInstalledApplications(PackageManager paramPackageManager, int paramInt) {
        Logger.log("ShadowManager", "getInstalledApplications");
        return new ArrayList<>();
    }


    public static String getSsid(WifiInfo paramWifiInfo) {
        if (ssid == null) {
            ssid = paramWifiInfo.getSSID();
        }
        return ssid;
    }


    /**
     * With no cached manager and a null ctx this returns null. A manager cached once is returned
     * for every later context.
     */
    public static WifiManager loadWifiManager(Context ctx) {
        if (wifiManager == null && ctx != null) {
            wifiManager = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager;
    }

    /**
     * 注册一个广播来接收 wifi 状态变化 以对需要改动的数据进行刷新
     *
     * @param context 上下文
     */
    public static void registerWifiReceiver(Context context) {
        // A disconnected or connected network state, or a Wi-Fi state of disabled, clears the
        // cache and refetches connection info. CONNECTIVITY_ACTION is in the filter but has no
        // branch of its own.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.log("action " + intent.getAction());
                if (TextUtils.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION, intent.getAction())) {
                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (NetworkInfo.State.DISCONNECTED.equals(
                            networkInfo.getState())) {
                        refreshConnection(getWifiManager(context));
                    } else if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                        refreshConnection(getWifiManager(context));
                    }
                }

                if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                    // A missing extra defaults to disabled, which also triggers a refresh.
                    int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
                    if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                        refreshConnection(getWifiManager(context));
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.setPriority(1000);
        context.registerReceiver(receiver, filter);
    }

    public static List<ResolveInfo> queryActivities(PackageManager packageManager, Intent intent, int flags) {
        Logger.log("ShadowManager", "queryIntentActivities");
        return new ArrayList<>();
    }
}
