package app.outpop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * Hands the device's events to OutPopManager while the app runs: the home key ("home"), the
 * screen unlocked ("lock"), a new Wi-Fi connection ("wifi"), and another app installed or removed
 * (the install pop-up). An app update is neither.
 */
public class OutPopReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(new OutPopReceiver(), filter);
        IntentFilter packages = new IntentFilter();
        packages.addAction(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addDataScheme("package");
        context.registerReceiver(new OutPopReceiver(), packages);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            if ("homekey".equals(intent.getStringExtra("reason"))) {
                OutPopManager.getInstance().onHomeTriggered(intent);
            }
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            OutPopManager.getInstance().onLockTriggered(intent);
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // The state the receiver finds on registering is no new connection.
            if (!isInitialStickyBroadcast() && info != null && info.isConnected()) {
                OutPopManager.getInstance().onWifiTriggered();
            }
        } else if (intent.getData() != null && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            int actionType = Intent.ACTION_PACKAGE_ADDED.equals(action) ? 1 : 0;
            OutPopManager.getInstance().checkAndShowInstallPop(actionType, intent.getData().getSchemeSpecificPart());
        }
    }
}
