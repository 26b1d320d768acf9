package adsdk;

import com.elbebex.adsdk.config.SdkAdConfig;

/**
 * Stand-in for the in-house ad SDK's base scene strategy (an ad service, not rebuilt): no
 * placement is an interstitial unless the app says so, and a loaded ad expires as the SDK's
 * settings say.
 */
public abstract class BaseSceneStrategy implements SceneStrategy {

    @Override
    public boolean isInterstitial(String placement) {
        return false;
    }

    @Override
    public long getExpireTime(int hour, String caseKey, String placementId) {
        return SdkAdConfig.getInstance().getExpireTime(hour, caseKey);
    }
}
