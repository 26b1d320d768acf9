package navigation;

import android.content.Context;
import android.os.Bundle;

/**
 * The Wi-Fi page; hands on to route.RequestHelper.
 */
public class RequestHelper {

    public static boolean openWifiPage(Context context, Bundle options, int requestCode) {
        return route.RequestHelper.openWifiPage(context, options, requestCode);
    }
}
