package wifi;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.elbebex.core.model.WkAccessPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The nearby access points from the system's last Wi-Fi scan, and the SSID rules the screens
 * share.
 */
public class WifiScanner {
    /**
     * What WifiInfo reports while no network is joined or the name may not be read.
     */
    private static final String UNKNOWN_SSID = "<unknown ssid>";

    /**
     * The last scan's access points that have a name, in the order the system lists them. Empty
     * when Wi-Fi is off or the results may not be read (no location permission).
     */
    public static ArrayList<WkAccessPoint> getScanResults(Context context) {
        ArrayList<WkAccessPoint> aps = new ArrayList<WkAccessPoint>();
        if (context == null) {
            return aps;
        }
        WifiManager manager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return aps;
        }
        List<ScanResult> results;
        try {
            results = manager.getScanResults();
        } catch (SecurityException e) {
            return aps;
        }
        if (results == null) {
            return aps;
        }
        for (ScanResult result : results) {
            if (!TextUtils.isEmpty(result.SSID)) {
                aps.add(new WkAccessPoint(result));
            }
        }
        return aps;
    }

    /**
     * The SSID as shown: the quotes WifiInfo puts around a UTF-8 name are dropped.
     */
    public static String formatSsid(String ssid) {
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Whether the SSID names a joined network: not empty and not the placeholder reported when
     * there is none or it may not be read.
     */
    public static boolean isValidKey(String ssid) {
        String name = formatSsid(ssid);
        return !TextUtils.isEmpty(name) && !UNKNOWN_SSID.equals(name) && !"0x".equals(name);
    }

    /**
     * The permission the scan results need.
     */
    public static String getLocationPermission() {
        return Manifest.permission.ACCESS_FINE_LOCATION;
    }
}
