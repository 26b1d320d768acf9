package ad.report;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.elbebex.adsdk.config.DaThirdSdkReportConfig;
import com.elbebex.feed.WkFeedCdsTrafficBridge;

import admodel.AdInfo;
import admodel.AdRequest;
import app.bridge.LinkParams;

/**
 * The Baidu ads' reports: when DaThirdSdkReportConfig turns a kind on, each loaded ad's code id,
 * position and scene are sent on through WkFeedCdsTrafficBridge (network type 7).
 */
public class AdReporter {

    public static void reportReward(AdInfo adInfo, RewardVideoAd ad, AdRequest adRequest, String tag) {
        if (!DaThirdSdkReportConfig.getInstance().isReportEnabled("reward")) return;
        WkFeedCdsTrafficBridge.getInstance().dispatchItem("reward", 7, toLinkParams(adInfo, tag));
    }

    public static void reportSplash(AdInfo adInfo, SplashAd ad, String tag) {
        if (!DaThirdSdkReportConfig.getInstance().isReportEnabled("splash")) return;
        WkFeedCdsTrafficBridge.getInstance().dispatchItem("splash", 7, toLinkParams(adInfo, tag));
    }

    public static LinkParams toLinkParams(AdInfo adInfo, String tag) {
        return LinkParams.builder()
                .adId(adInfo.getDi())
                .posId(tag)
                .adType(String.valueOf(2))
                .scene(adInfo.getScene())
                .build();
    }
}
