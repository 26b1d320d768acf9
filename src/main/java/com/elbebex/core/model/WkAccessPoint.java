package com.elbebex.core.model;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

import wifi.WifiScanner;

/**
 * One Wi-Fi access point: its name, address, security kind and the last signal and band seen.
 * Security: 0 open, 1 WEP, 2 PSK (WPA/WPA2/WPA3 personal), 3 EAP (enterprise).
 */
public class WkAccessPoint {
    private static final int SECURITY_NONE = 0;
    private static final int SECURITY_WEP = 1;
    private static final int SECURITY_PSK = 2;
    private static final int SECURITY_EAP = 3;

    public String mSSID;
    public String mBSSID;
    public int mSecurity;
    public int mRSSI;
    public String mCapabilities;
    public int mFrequency;

    public WkAccessPoint(String ssid, String bssid) {
        mSSID = ssid;
        mBSSID = bssid;
    }

    /**
     * A saved network: its SSID without the quotes the system keeps, and the security its key
     * management names.
     */
    public WkAccessPoint(WifiConfiguration config) {
        this(WifiScanner.formatSsid(config.SSID), config.BSSID);
        mSecurity = securityOf(config);
    }

    /**
     * A network seen in a scan.
     */
    public WkAccessPoint(ScanResult result) {
        this(result.SSID, result.BSSID);
        mCapabilities = result.capabilities;
        mSecurity = securityOf(result.capabilities);
        mRSSI = result.level;
        mFrequency = result.frequency;
    }

    public String getSSID() {
        return mSSID;
    }

    public int getRssi() {
        return mRSSI;
    }

    private static int securityOf(String capabilities) {
        if (capabilities == null) {
            return SECURITY_NONE;
        }
        if (capabilities.contains("WEP")) {
            return SECURITY_WEP;
        }
        if (capabilities.contains("EAP")) {
            return SECURITY_EAP;
        }
        if (capabilities.contains("PSK") || capabilities.contains("SAE")) {
            return SECURITY_PSK;
        }
        return SECURITY_NONE;
    }

    private static int securityOf(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.SAE)) {
            return SECURITY_PSK;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return SECURITY_EAP;
        }
        return config.wepKeys != null && config.wepKeys[0] != null ? SECURITY_WEP : SECURITY_NONE;
    }
}
