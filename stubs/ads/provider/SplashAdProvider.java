package ads.provider;

import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;

import adcore.AdDisplayInfo;

/**
 * Stand-in for the in-house ad SDK's Baidu splash ad (an ad service, not rebuilt): shows the
 * network's splash in a container and turns its events into the ad's.
 */
public class SplashAdProvider extends AdDisplayInfo<SplashAd, Object, Object> {
    private final SplashCallback splashCallback = new SplashCallback();

    public class SplashCallback {
        public void onAdShow() {
            SplashAdProvider.this.onAdShow();
        }

        public void onAdClicked() {
            onAdClick(null);
        }

        public void onAdSkip() {
            onAdClose();
        }
    }

    public SplashCallback getSplashCallback() {
        return splashCallback;
    }

    public boolean isAdShowing() {
        return shown && !closed;
    }

    @Override
    public void showInGroup(ViewGroup group) {
        if (material != null) {
            material.show(group);
        }
    }
}
