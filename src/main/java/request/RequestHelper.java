package request;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Intents of the app's actions and the network page; hands on to route.RequestHelper.
 */
public class RequestHelper {

    /** The intent of the action; the tag names the caller and does not change it. */
    public static Intent buildIntent(Context context, String tag, String action) {
        return route.RequestHelper.buildIntent(context, action);
    }

    /** Opens the Wi-Fi settings page; see route.RequestHelper.openWifiPage. */
    public static boolean open(Context context, Bundle options, int requestCode) {
        return route.RequestHelper.openWifiPage(context, options, requestCode);
    }
}
