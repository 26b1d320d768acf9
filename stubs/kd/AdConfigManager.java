package kd;

import android.content.Context;

import adsdk.AdSdkDelegate;

/**
 * Stand-in for the in-house ad SDK's config start-up under this name; hands on to
 * adconfig.AdConfigManager.
 */
public class AdConfigManager {

    public static void init(Context context, AdSdkDelegate delegate) {
        adconfig.AdConfigManager.init(context, delegate);
    }
}
