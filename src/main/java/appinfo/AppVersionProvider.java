package appinfo;

import android.content.Context;

import channel.ChannelUtil;

import device.DeviceInfo;

/**
 * The app's version code and name and the channel it was built for.
 */
public class AppVersionProvider {

    public interface VersionInfo {
        String getChannel();

        int getVersionCode();

        String getVersionName();
    }

    public static int getVersionCode(Context context) {
        return DeviceInfo.getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        return DeviceInfo.getVersionName(context);
    }

    public static String getChannel(Context context) {
        return ChannelUtil.getChannel(context, context.getPackageName());
    }
}
