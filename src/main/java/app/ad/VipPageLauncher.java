package app.ad;

import android.content.Context;
import android.content.Intent;

import com.elbebex.core.model.WkAccessPoint;
import com.elbebex.core.pay.ui.PaymentActivity;

import apputil.ActivityLauncher;

/**
 * Opens the VIP purchase page for a scene (1 the VIP entry, 2 the connect list's VIP row); the
 * access point is the one connected when there is one.
 */
public class VipPageLauncher {

    public static void launch(Context context, int scene, WkAccessPoint connectedAp) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_SCENE, scene);
        if (connectedAp != null) {
            intent.putExtra("ssid", connectedAp.getSSID());
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLauncher.startActivity(context, intent);
    }
}
