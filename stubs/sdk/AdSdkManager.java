package sdk;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import callback.AdCallback;
import k2.SdkInitializer;

/**
 * Stand-in for the in-house ad SDK's network manager (an ad service, not rebuilt): a request
 * waits until the SDK has been started, then runs; the CSJ network's manager is the stand-in's.
 */
public class AdSdkManager {

    public static void runWhenReady(AdCallback callback) {
        if (SdkInitializer.getInstance().isStarted()) {
            callback.onReady();
        } else {
            callback.onError(-1, "ad sdk not started");
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
