package core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The device's ids and network as the system reports them; the ids are held by
 * core.AppContextHolder.
 */
public class DeviceIdUtil {

    public static String getAndroidId(Context context) {
        return AppContextHolder.getInstance().getAndroidId();
    }

    /** "w" on Wi-Fi, "g" on mobile data, "" without a network. */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "w";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "g";
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    public static WifiInfo getWifiInfo(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm == null ? null : wm.getConnectionInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getChannel(Context context) {
        return AppContextHolder.getInstance().getChanId();
    }
}
