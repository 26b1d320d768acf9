package app.ad.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.elbebex.core.model.WkAccessPoint;

import wifi.WifiScanner;

/**
 * Tells ApStateDispatcher's listeners of each new Wi-Fi connection while the app runs: the access
 * point joined and the device's network state (NetworkInfo.DetailedState's ordinal).
 */
public class ApStateReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        context.registerReceiver(new ApStateReceiver(), new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        // The state the receiver finds on registering is no new connection.
        if (isInitialStickyBroadcast() || info == null || !info.isConnected()) {
            return;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        WkAccessPoint ap = wifiInfo == null ? null
                : new WkAccessPoint(WifiScanner.formatSsid(wifiInfo.getSSID()), wifiInfo.getBSSID());
        ApStateDispatcher.notifyApStateChanged(ap, info.getDetailedState().ordinal());
    }
}
