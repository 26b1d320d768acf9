package wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;

import com.elbebex.core.model.WkAccessPoint;

import app.system.WifiStateHelper;
import appcontext.AppContext;

/**
 * The internet status of an access point: ONLINE when it is the Wi-Fi the device is connected to
 * and that network reaches the internet (the system has validated it), else UNKNOWN.
 */
public class AccessPointChecker {
    public static final int UNKNOWN = 0;
    public static final int ONLINE = 1;

    private static final AccessPointChecker INSTANCE = new AccessPointChecker();

    public static AccessPointChecker getInstance() {
        return INSTANCE;
    }

    public int getAccessPointStatus(WkAccessPoint ap) {
        Context context = AppContext.get();
        if (ap == null || context == null || !isWifiOnline(context)) {
            return UNKNOWN;
        }
        WifiInfo info = WifiStateHelper.fetchConnectionInfo(WifiStateHelper.getWifiManager(context));
        String ssid = info == null ? null : WifiScanner.formatSsid(WifiStateHelper.getSsid(info));
        return TextUtils.equals(ssid, ap.mSSID) ? ONLINE : UNKNOWN;
    }

    private static boolean isWifiOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
