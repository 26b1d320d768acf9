package appcore;

import android.content.Context;

/**
 * The channel the app was built for; held by core.DeviceIdUtil.
 */
public class DeviceIdUtil {

    public static String getChannel(Context context) {
        return core.DeviceIdUtil.getChannel(context);
    }
}
