package wifi;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import base.EventCallback;

/**
 * Checks the device's Wi-Fi: the callback (if any) hears 1 with the connection's WifiInfo when
 * Wi-Fi is connected, else 0.
 */
public class WifiChecker {

    public final Context context;

    public WifiChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public void check(Activity activity, boolean fromUser, EventCallback callback) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null || !manager.isWifiEnabled() ? null : manager.getConnectionInfo();
        boolean connected = info != null && info.getNetworkId() != -1;
        if (callback != null) {
            callback.onResult(connected ? 1 : 0, connected ? info.getSSID() : "", connected ? info : null);
        }
    }
}
