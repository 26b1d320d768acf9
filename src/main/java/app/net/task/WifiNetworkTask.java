/*
 * Requests a Wi-Fi transport network from ConnectivityManager and performs HTTP fetches with
 * retries through a client bound to that network once it is available. init registers
 * NetworkListener, whose onAvailable stores the network and replaces the client; until then
 * getClient lazily builds a client with a null network. release unregisters the callback and
 * clears the singleton, so the next getInstance builds a fresh object that needs init again. Each
 * entry point except fetch first checks isSupported.
 */
package app.net.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.elbebex.core.config.ApAuthConfig;

import app.wifi.WifiLogger;

import feature.FeatureSwitch;

import base.FileUtils2;

import core.AppContext;

import device.DeviceUtils;

import wifinet.HttpClient;

import netresult.FetchResult;

public class WifiNetworkTask {

    public static WifiNetworkTask instance;
    public ConnectivityManager connectivityManager;
    public HttpClient client;
    public Network network;
    public NetworkListener networkListener;

    /**
     * Lazy singleton; release sets it back to null.
     */
    public static WifiNetworkTask getInstance() {
        if (instance == null) {
            instance = new WifiNetworkTask();
        }
        return instance;
    }

    public void init() {
        WifiLogger.log("WifiNetWorkTask init");

        if (!isSupported()) {
            WifiLogger.log("WifiNetWorkTask isWifiNetworkAble false");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkListener = new NetworkListener();
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();
            // The request stays active, and onAvailable may fire again, until the callback is
            // unregistered in release.
            connectivityManager.requestNetwork(request, networkListener);
            WifiLogger.log("WifiNetWorkTask init end ");
        }
    }

    public void release() {
        WifiLogger.log("WifiNetWorkTask release");

        if (!isSupported()) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        if (connectivityManager != null) {
            if (networkListener != null) {
                connectivityManager.unregisterNetworkCallback(networkListener);
            }
        }
        client = null;
        this.instance = null;
        WifiLogger.log("WifiNetWorkTask release end");
    }

    public void revalidateNetwork() {
        if (!isSupported()) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (connectivityManager != null && network != null) {
            // Reports to the system that the app has working connectivity on the Wi-Fi network,
            // which needs API 23; does nothing before onAvailable has set network.
            connectivityManager.reportNetworkConnectivity(network, true);
        }
    }

    public FetchResult fetch(String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty or null URL returns null instead of a FetchResult.
            return null;
        }
        WifiLogger.log("WifiNetWorkTask execute url=" + url);
        // Up to three attempts, retrying while the result is null or its code is below 10; the
        // waits before retries are 500·2^attempt ms, i.e. 1000 ms then 2000 ms, so the calling
        // thread can block for 3 s plus request time.
        int attempt = 0;
        // Takes the client once, so a network that becomes available mid-loop is used only by
        // later fetches.
        HttpClient client = getClient();
        FileUtils2.HttpResult result;
        do {
            if (attempt > 0) {
                try {
                    double coeff = Math.pow(2, attempt);
                    Thread.sleep((long) (500 * coeff));
                } catch (Exception e) {
                    e.printStackTrace();
                    WifiLogger.log("WifiNetWorkTask execute exception=" + e.toString());
                }
            }
            result = client.execute(url);
        } while (++attempt < 3 && ((result == null || result.code < 10)));
        return FetchResult.from(result);
    }


    public final HttpClient getClient() {
        if (client == null) {
            client = new HttpClient(null);
        }
        return client;
    }


    /**
     * All three conditions must hold: the feature switch is on, the SDK level is 31 or higher,
     * and, when the vendor whitelist flag is set, the device passes the DeviceUtils maker check.
     */
    public static boolean isSupported() {
        boolean open = FeatureSwitch.isEnabled();//代码开关
        if (!open) {
            WifiLogger.log("WifiNetWorkTask taiji=" + FeatureSwitch.isEnabled());
            return false;
        }
        if (Build.VERSION.SDK_INT < 31) {
            WifiLogger.log("WifiNetWorkTask version_code=" + Build.VERSION.SDK_INT);
            return false;
        }

        boolean onlyXiaomi = ApAuthConfig.getInstance().isOnlyXiaomi();//白名单厂商开关
        if (onlyXiaomi && !DeviceUtils.isXiaomi()) {
            WifiLogger.log("WifiNetWorkTask onlyXiaomi=" + onlyXiaomi + "os=" + !DeviceUtils.isXiaomi());
            return false;
        }

        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public class NetworkListener extends ConnectivityManager.NetworkCallback {

        public NetworkListener() {

        }

        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            WifiNetworkTask.this.network = network;
            // Replaces any unbound client so later getClient calls route through this Wi-Fi
            // network.
            client = new HttpClient(network);
            WifiLogger.log("WifiNetWorkTask wifi available");
        }
    }

}
