/*
 * Answers connectivity questions using ConnectivityManager, TelephonyManager and WifiManager. Most
 * methods get system services through the context held by ContextHolder; isNotWifi and
 * isNetworkAvailable take a Context instead. getSignalLevel combines isWifiConnected, getWifiLevel
 * and isMobileNetwork with the shared signalDbm value into a level from 0 to 2.
 */
package app.browser.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.prefs.ContextHolder;
import app.system.WifiStateHelper;
import logging.Logger;

public class NetworkUtil {
    /**
     * Mobile signal strength in dBm, read by getSignalLevel; it starts at 0, which falls into
     * level 2 until it is assigned.
     */
    public static int signalDbm;

    public static boolean isNotWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Logger.error("failed to get connectivity manager!");
            return true;
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Type 1 is ConnectivityManager.TYPE_WIFI; having no active network also counts as not
            // Wi-Fi.
            return networkInfo == null || networkInfo.getType() != 1;
        }
    }

    public static boolean isMobileNetwork() {
        TelephonyManager mTelephonyManager = (TelephonyManager) ContextHolder.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);

        // Only the network types named in the comments below count as mobile; 7, 4, 1, 2, 16 and
        // any other value return false.
        switch (mTelephonyManager.getNetworkType()) {
            case 5: //EVDO_0
            case 6: //EVDO_A
            case 8: //HSDPA
            case 9: //HSUPA
            case 10: //HSPA
            case 3: //UMTS
            case 12://EVDO_B
            case 14://eHRPD
            case 13://LTE
            case 15: //HSPAP
                return true;
            case 7:
            case 4:
            case 1:
            case 2:
            case 16:
            default:
                return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Needs an active network that also reports itself available; no active network gives
        // false.
        if (networkInfo != null && networkInfo.isAvailable()) {
            return true;
        }
        return false;
    }

    //获取网络类型
    public static int getNetworkType2() {
        ConnectivityManager connMgr = (ConnectivityManager) ContextHolder.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connMgr == null ? null : connMgr.getActiveNetworkInfo();
        // -1 when there is no manager or no active network, otherwise the legacy
        // ConnectivityManager type constant.
        return networkInfo == null ? -1 : networkInfo.getType();
    }

    // 0 表示信号最好，数值越大信号越弱
    public static int getSignalLevel() {
        // Level 2 is also the result when the device is neither on Wi-Fi nor on a mobile network
        // type.
        int level = 2;

        if (isWifiConnected()) {
            level = getWifiLevel();
        } else if (isMobileNetwork()) {
            // Example: -85 dBm gives 0, -95 gives 1, and -100 or 0 gives 2.
            if (signalDbm > -90 && signalDbm < 0) {
                level = 0;
            } else if (signalDbm > -100 && signalDbm <= -90) {
                level = 1;
            } else {
                level = 2;
            }
        }

        return level;
    }

    /**
     * Returns 3 when not on Wi-Fi and 0 if there is no WifiManager. RSSI -65 gives 0, -70 and -75
     * give 1; -80 and below give 2.
     */
    public static int getWifiLevel() {
        if (isWifiConnected()) {
            //wifi的强度
            WifiManager wifiManager = (WifiManager) ContextHolder.getInstance().getContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) return 0;
            WifiInfo info = WifiStateHelper.fetchConnectionInfo(wifiManager);
            // An RSSI of 0 or above falls through to level 2.
            int level = info.getRssi();
            if (level > -70 && level < 0) {
                return 0;
            } else if (level > -80 && level <= -70) {
                return 1;
            } else {
                return 2;
            }
        } else {
            return 3;
        }
    }

    public static boolean isWifiConnected() {
        // getActiveNetwork exists from API 23, so newer devices check the active network's
        // transport and older ones compare the legacy type.
        if (Build.VERSION.SDK_INT >= 23) {
            ConnectivityManager cm = (ConnectivityManager) ContextHolder.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null || cm.getActiveNetwork() == null || cm.getNetworkCapabilities(cm.getActiveNetwork()) == null) {
                return false;
            }
            return cm.getNetworkCapabilities(cm.getActiveNetwork()).hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        }
        int netType = getNetworkType2();
        return netType == ConnectivityManager.TYPE_WIFI;
    }
}
