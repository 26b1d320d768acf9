/*
 * Loads a Baidu reward video ad for one ad request and forwards its events. load checks the
 * request, builds a listener, then creates and loads the RewardVideoAd. On success the base
 * loader's processLoad receives the loaded ad. Show, click and close events forward to provider's
 * reward callback, so createProvider has to have set provider before they arrive. Failures,
 * including those forced by the debug strategy, go to the bid listener. sendResult reports the
 * first ad with its info, and fillAdData copies in the request's configured price.
 */
package ads.reward;

import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.elbebex.advertise.R;

import java.util.Arrays;
import java.util.List;

import ad.report.AdReporter;
import ads.config.AdConfigManager;
import ads.core.AdSdk;
import ads.loader.AdLoader;
import ads.loader.BaseAdLoader;
import ads.loader.BidListener;
import adcore.AdDisplayInfo;
import admodel.AdInfo;
import admodel.AdRequest;
import admodel.AdResult;
import ads.provider.RewardAdProvider;
import ads.util.AdLog;
import app.cache.AdDebugStrategy;

public class RewardVideoLoader extends BaseAdLoader<RewardVideoAd> implements AdLoader {

    /**
     * Kept in a field because the listener uses it after load returns: processLoad needs it, and
     * so does the bidding-loss report.
     */
    public RewardVideoAd videoAd;
    /**
     * Set only by createProvider and null until then, which is why the completion and
     * reward-verify callbacks check it.
     */
    public RewardAdProvider provider;

    public RewardVideoLoader(Context context, AdRequest adStrategy, BidListener bidListener) {
        super(context, adStrategy, bidListener);
    }

    @Override
    public void load(final String tag, final List<AdResult> results) {
        if (AdLog.isEnabled()) {
            AdLog.log(adRequest == null ? "" : adRequest.getTag(), "BdRewardAdLoader load di = " + (adRequest == null ? "adst" : adRequest.getPlacementId()) + " context: " + context);
        }
        // Without a request there is no placement id, so the load fails with code -1 and no ad
        // object is created.
        if (adRequest == null) {
            AdLog.log(adRequest == null ? "" : adRequest.getTag(), "BdRewardAdLoader context =" + context + " iAd = " + adRequest);
            bidListener.onFail("-1", "adStrategy = null");
            return;
        }
        AdSdk.setCallback(null);
        final String placementId = adRequest.getPlacementId();
        RewardVideoAd.RewardVideoAdListener listener =
                new RewardVideoAd.RewardVideoAdListener() {
                    @Override
                    public void onAdShow() {
                        provider.onAdShow();
                    }

                    @Override
                    public void onAdClick() {
                        provider.onAdClick(null);
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                    }

                    @Override
                    public void playCompletion() {
                        if (provider != null) {
                            provider.getRewardCallback().onComplete();
                        }
                    }

                    @Override
                    public void onAdClose(float v) {
                        provider.getRewardCallback().onClose();
                        AdLog.log(adRequest.getTag(), "BdRewardAdLoader onAdClose");
                    }

                    @Override
                    public void onAdFailed(String e) {
                        // The failure goes to the bid listener first. In bidding mode the SDK ad
                        // is then also told the bid was lost, with a reason string taken from
                        // resources.
                        bidListener.onFail("", e);
                        if (isBidding()) {
                            AdLog.log(adRequest.getTag(), "BdRewardAdLoader biddingFail");
                            videoAd.biddingFail(AdConfigManager.getAppContext().getString(R.string.bd_bidding_loss_900));
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        // A debug strategy can force a failure under the key "B" even when the SDK
                        // did load an ad, which exercises the failure path.
                        if (AdDebugStrategy.checkTestFail("B")) {
                            bidListener.onFail("-1", "B test fail");
                        } else {
                            // The one loaded ad is wrapped in a one-element list, the form
                            // processLoad takes, together with the tag and results passed to load.
                            processLoad(Arrays.asList(videoAd), tag, results);
                        }
                    }

                    @Override
                    public void onAdSkip(float v) {
                    }

                    @Override
                    public void onRewardVerify(boolean b) {
                        if (provider != null) {
                            provider.getRewardCallback().onVerify(context, b);
                        }
                        AdLog.log(adRequest.getTag(), "BdRewardAdLoader onRewardVerify = " + b);
                    }

                };
        videoAd = new RewardVideoAd(context, placementId, listener);
        videoAd.setDownloadAppConfirmPolicy(3);
        // The placement id is also passed to the SDK as the user id.
        videoAd.setUserId(placementId);

        // The outcome is reported only through the listener callbacks above, never through a
        // return value.
        videoAd.load();
    }

    @Override
    public void sendResult(List<AdInfo> adInfos, List<RewardVideoAd> result, String tag) {
        // Only the first info and the first ad are reported, and a null or empty list on either
        // side reports nothing.
        if (adInfos != null && adInfos.size() > 0
                && result != null && result.size() > 0
                ) {
            AdReporter.reportReward(adInfos.get(0), result.get(0), adRequest, tag);
        }
    }

    @Override
    public AdDisplayInfo createProvider() {
        provider = new RewardAdProvider();
        return provider;
    }

    public final boolean isBidding() {
        // Bidding is recognized only when the request is non-null and its bid type is 3.
        return adRequest != null && adRequest.getBidType() == 3;
    }

    @Override
    public void fillAdData(AdDisplayInfo info, RewardVideoAd rewardVideoAd, List<AdResult> results) {
        super.fillAdData(info, rewardVideoAd, results);
        // After the base fill, the price is overwritten with the request's configured price
        // instead of a value read from the ad.
        info.setPrice(adRequest.getPrice());
    }
}
