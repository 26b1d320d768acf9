/*
 * Helpers for the policy install check. They read a comma-separated model list from the antihijack
 * config and log at a level taken from a stored setting. They count the device as online when it
 * is connected with network type g, or when the current Wi-Fi access point gets status 1 from
 * AccessPointChecker.
 */
package app.policy;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import app.system.WifiStateHelper;

import base.Logger;

import com.elbebex.core.model.WkAccessPoint;

import common.NetworkChecker;

import config.ConfigManager;

import core.AppContextHolder;
import core.ConfigStore;
import core.DeviceIdUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import wifi.AccessPointChecker;
import wifi.WifiScanner;

public class PolicyNetUtils {

    public static WkAccessPoint getCurrentAccessPoint(Context context) {
        // Returns null unless Wi-Fi is enabled and the connection has an SSID that is still
        // non-empty after formatting.
        WkAccessPoint currentAP = null;
        if (NetworkChecker.isWifiEnabled(context)) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = WifiStateHelper.fetchConnectionInfo(wifiManager);

            if (connectionInfo != null && WifiStateHelper.getSsid(connectionInfo) != null) {
                String ssid = WifiScanner.formatSsid(WifiStateHelper.getSsid(connectionInfo));
                if (ssid != null && ssid.length() != 0) {
                    String bssid = WifiStateHelper.getBssid(connectionInfo);
                    currentAP = new WkAccessPoint(ssid, bssid);
                }
            }
        }

        return currentAP;
    }

    /**
     * 获取网络适配器的配置
     */
    public static List<String> getNetAdapterConfig() {
        List<String> ret = new ArrayList<String>();
        try {
            ConfigManager config = ConfigManager.getInstance(
                    AppContextHolder.getContext());
            JSONObject json = config.getJSONObject("antihijack");
            if (json != null) {
                String adapterConfig = json.optString("netadapter", "");
                PolicyNetUtils.logPolicy("Get config of netadapter is " + adapterConfig);
                if (!TextUtils.isEmpty(adapterConfig)) {
                    // Example: "a57, r11,,x" splits into a57, " r11", "" and x; the empty piece is
                    // skipped and the rest are trimmed, giving [a57, r11, x]. A space-only piece
                    // passes the emptiness check and is added as an empty string, and input
                    // without a comma is added whole after trimming.
                    if (adapterConfig.contains(",")) {
                        for (String model : adapterConfig.split(",")) {
                            if (!TextUtils.isEmpty(model)) {
                                ret.add(model.trim());
                            }
                        }
                    } else {
                        ret.add(adapterConfig.trim());
                    }
                }
            }

        } catch (Exception e) {
            // Any exception is logged and whatever was collected so far is returned, so callers
            // always get a non-null list.
            Logger.error(e);
        }
        PolicyNetUtils.logPolicy("Get config of netadapter is " + ret.size());
        return ret;


    }

    public static void logPolicy(String string) {
        // Level i logs at info; anything else, including the default d, logs at debug.
        String levevl = ConfigStore.getInstance().getString("zloglevel", "d");

        if ("i".equals(levevl)) {
            Logger.info("policyinstall " + string);
        } else {
            Logger.debug("policyinstall " + string);
        }
    }

    public static boolean isMobile4GOnline(Context context) {
        // 有网并且是4G上网
        return NetworkChecker.isConnected(context)
                && "g".equals(DeviceIdUtil.getNetworkType(context));
    }

    /**
     * 检查WiFi上网
     */
    public static boolean isWifiOnline(Context context) {
        // getCurrentAccessPoint hands null to the checker when Wi-Fi is off or has no usable SSID.
        return NetworkChecker.isConnected(context) && AccessPointChecker.getInstance()
                .getAccessPointStatus(getCurrentAccessPoint(context))
                == 1;
    }

    public static boolean isOnline(Context context) {

        // Both checks run before the OR, so both results are logged even when the first is true.
        boolean is4GOnline = isMobile4GOnline(context);
        boolean isWiFiOnline = isWifiOnline(context);

        PolicyNetUtils.logPolicy("is4GOnline " + is4GOnline + ",isWiFiOnline " + isWiFiOnline);

        return is4GOnline || isWiFiOnline;
    }
}
