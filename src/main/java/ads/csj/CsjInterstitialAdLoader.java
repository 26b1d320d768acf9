/*
 * Loads one express interstitial ad through the ad SDK and hands it to the base loader's result
 * flow. loadAd builds an AdSlot for the request's code id with a fixed 300x450 express size and
 * lets CsjParamsHelper add the per-tag load sequence and prime code id. It then asks the SDK for
 * interaction express ads. SDK errors, a debug-forced failure or an empty list go to
 * listener.onFail, and a non-empty list goes to handleResult. reportResult and createHandler serve
 * the base flow, reporting the first ad and wrapping it for display.
 */
package ads.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.cache.AdDebugStrategy;
import adcore.AdDisplayInfo;
import loader.AdLoader;
import loader.BaseAdLoader;
import loader.BidListener;
import log.AdLog;
import admodel.AdInfo;
import admodel.AdRequest;
import admodel.AdResult;
import ad.report.CsjAdReporter;
import ad.wrapper.InterstitialAdWrapper;

/**
 * 穿山甲加载插屏广告
 */
public class CsjInterstitialAdLoader extends BaseAdLoader<TTNativeExpressAd> implements AdLoader {

    public CsjInterstitialAdLoader(Context context, AdRequest request, BidListener listener) {
        super(context, request, listener);
    }

    @Override
    public void loadAd(final String from, final List<AdResult> adResult) {
        String codeId = request.getCodeId();
        AdLog.d(request.getTag(), "CsjInterstitialAdLoader load di = " + codeId);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(300, 450);
        // applyParams runs before build() so its sequence and prime id end up in the built slot.
        CsjParamsHelper.applyParams(builder, request);
        AdSlot adSlot = builder.build();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (AdLog.isDebug()) {
                    AdLog.d(request.getTag(), "CsjInterstitialAdLoader onError di = " + codeId + " code = " + code + " error = " + message);
                }
                // The SDK's int code is prefixed with "" to fit the listener's string code.
                listener.onFail("" + code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // When the debug strategy flags "C", ads that did arrive are still reported as a
                // failure with code "-1".
                if (AdDebugStrategy.checkTestFail("C")) {
                    listener.onFail("-1", "C test fail");
                    return;
                }
                if (ads == null || ads.size() == 0) {
                    listener.onFail("-1", " list is empty");
                    return;
                }
                AdLog.d(request.getTag(), "CsjInterstitialAdLoader load di = " + codeId);
                handleResult(ads, from, adResult);
            }
        });
    }

    @Override
    public void reportResult(List<AdInfo> adInfo, List<TTNativeExpressAd> channelAds, String placement) {
        // Only the first ad info and the first channel ad are reported, and null or empty lists
        // skip reporting entirely.
        if (adInfo != null && adInfo.size() > 0 && channelAds != null && channelAds.size() > 0) {
            CsjAdReporter.reportPopup(adInfo.get(0), channelAds.get(0), request, placement);
        }
    }

    @Override
    public AdDisplayInfo createHandler() {
        return new InterstitialAdWrapper();
    }
}
