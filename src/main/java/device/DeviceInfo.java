package device;

import android.content.Context;
import android.os.Build;

/**
 * What the system says of the device and of the app's version; held by common.DeviceInfo.
 */
public class DeviceInfo {

    /** Whether the WebView runs JavaScript through evaluateJavascript (Android 4.4 on). */
    public static boolean supportsEvaluateJs() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static String getAppVersion(Context context) {
        return common.DeviceInfo.getAppVersion(context);
    }

    public static String getVersionName(Context context) {
        return common.DeviceInfo.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return common.DeviceInfo.getVersionCode(context);
    }
}
