/*
 * Loads one rewarded video through the ad SDK after AdSdkManager reports the SDK ready. loadAd
 * checks the context, then its runWhenReady callback calls requestRewardAd, which builds a
 * screen-sized vertical slot, adds the helper params and starts the load. The SDK callbacks work
 * in sequence: onRewardVideoAdLoad stores the ad in rewardAd, and only onRewardVideoCached passes
 * it to handleResult. The bid price is taken from the request, not from the ad.
 */
package ads.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Arrays;
import java.util.List;

import callback.AdCallback;
import adcore.AdDisplayInfo;
import loader.AdLoader;
import loader.BaseAdLoader;
import loader.BidListener;
import logging.Logger;
import admodel.AdInfo;
import admodel.AdRequest;
import admodel.AdResult;
import ad.report.CsjAdReporter;
import sdk.AdSdkManager;
import util.ActivityLauncher;
import ad.wrapper.RewardResponse;

/**
 * 穿山甲加载激励视频数据
 */
public class CsjRewardAdsLoader extends BaseAdLoader<TTRewardVideoAd> implements AdLoader {

    /**
     * Written by the load callback and read by the cached callback; holds the latest ad this
     * loader received.
     */
    public TTRewardVideoAd rewardAd;

    public CsjRewardAdsLoader(Context context, AdRequest request, BidListener listener) {
        super(context, request, listener);
    }

    @Override
    public void loadAd(final String from, final List<AdResult> adResult) {
        // A missing context ends the load with code "0" before waiting for the SDK.
        if (context == null && listener != null) {
            listener.onFail("" + 0, "context is null");
            return;
        }
        // sdk 就绪后再发起请求
        AdSdkManager.runWhenReady(new AdCallback() {
            @Override
            public void onMessage(String msg) {

            }

            @Override
            public void onReady() {
                requestRewardAd(from, adResult);
            }
        });
    }

    @Override
    public void reportResult(List<AdInfo> adInfo, List<TTRewardVideoAd> channelAds, String placement) {
        // Both lists are passed whole to the reporter, which decides how to treat empty ones.
        CsjAdReporter.reportRewardVideoAd(adInfo, request, channelAds, placement);
    }

    @Override
    public AdDisplayInfo createHandler() {
        return new RewardResponse();
    }

    public void requestRewardAd(final String from, final List<AdResult> adResult) {
        // Image and express sizes both equal the screen size, with one ad, an empty user id and
        // vertical orientation.
        int width = ActivityLauncher.getScreenWidth(context);
        int height = ActivityLauncher.getScreenHeight(context);
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(1)
                .setUserID("")
                .setOrientation(TTAdConstant.VERTICAL);
        CsjParamsHelper.applyParams(builder, request);
        AdSlot adSlot = builder.build();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.log("CsjRewardAdsLoader --- check reward video ad error => " + code + " message = " + message);
                listener.onFail("" + code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad is only stored here. If onRewardVideoCached never arrives, neither
                // handleResult nor onFail is called for this load.
                rewardAd = ad;
            }

            @Override
            @Deprecated
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Logger.log("CsjRewardAdsLoader onRewardVideoCached ");
                // A cached callback with no stored ad is reported as code "0".
                if (rewardAd == null) {
                    listener.onFail("" + 0, "csj requested data is null");
                    return;
                }
                // Uses the stored rewardAd rather than the ad argument of this callback.
                handleResult(Arrays.asList(rewardAd), from, adResult);
            }
        });
    }

    @Override
    public void fillPriceResult(AdDisplayInfo adDisplayInfo, TTRewardVideoAd channelAd, List<AdResult> adResult) {
        // The price is copied from the request, so this ad's price is the request's configured
        // price regardless of the SDK.
        adDisplayInfo.setPrice(request.getPrice());
    }
}
