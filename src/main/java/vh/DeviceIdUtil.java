package vh;

import android.content.Context;
import android.net.wifi.WifiInfo;

/**
 * The device's network as the system reports it; held by core.DeviceIdUtil.
 */
public class DeviceIdUtil {

    public static WifiInfo getWifiInfo(Context context) {
        return core.DeviceIdUtil.getWifiInfo(context);
    }
}
