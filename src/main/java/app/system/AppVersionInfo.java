/*
 * Holds a snapshot of the version code, name and channel, read once from AppVersionProvider at
 * construction and returned unchanged by the VersionInfo getters.
 */
package app.system;

import android.content.Context;

import appinfo.AppVersionProvider;

/**
 * App 版本信息
 *
 */
public class AppVersionInfo implements AppVersionProvider.VersionInfo {

    public int versionCode;
    public String versionName;
    public String channel;

    public AppVersionInfo(Context context) {
        this.versionCode = AppVersionProvider.getVersionCode(context);
        this.versionName = AppVersionProvider.getVersionName(context);
        this.channel = AppVersionProvider.getChannel(context);
        // Codes strictly between 2022000000 and 2100000000 lose their last two digits and keep the
        // next six: 2023051501 / 100 = 20230515, and % 1000000 gives 230515. Any other code is
        // kept as read.
        int i = this.versionCode;
        if (i > 2022000000 && i < 2100000000) {
            this.versionCode = i / 100 % 1000000;
        }
    }

    @Override
    public String getChannel() {
        return this.channel;
    }

    @Override
    public int getVersionCode() {
        return this.versionCode;
    }

    @Override
    public String getVersionName() {
        return this.versionName;
    }
}
