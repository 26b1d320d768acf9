package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.system.WifiStateHelper;

/**
 * Hears that the current network reaches the internet ("wifi.intent.action.INTERNET_ACCESS_ENABLED")
 * and reads the Wi-Fi connection again, so the cached SSID and BSSID are the connected network's.
 */
public class InternetAccessReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WifiStateHelper.refreshConnection(WifiStateHelper.getWifiManager(context));
    }
}
