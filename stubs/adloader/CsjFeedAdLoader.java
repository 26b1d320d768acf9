package adloader;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

import ad.report.CsjAdReporter;
import ad.wrapper.FeedAdWrapper;
import adcore.AdDisplayInfo;
import admodel.AdInfo;
import admodel.AdRequest;
import admodel.AdResult;
import loader.BaseAdLoader;
import loader.BidListener;

/**
 * Part of the in-house ad SDK stand-in (an ad service, not rebuilt): the SDK's own CSJ feed
 * loader, which wraps each feed ad in the app's FeedAdWrapper.
 */
public class CsjFeedAdLoader extends BaseAdLoader<TTFeedAd> {

    public CsjFeedAdLoader(Context context, AdRequest request, BidListener listener) {
        super(context, request, listener);
    }

    @Override
    public void loadAd(final String from, final List<AdResult> adResult) {
        AdSlot slot = new AdSlot.Builder().setCodeId(request.getCodeId()).setAdCount(request.getAdCount()).build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        adNative.loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFail("" + code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    listener.onFail("-1", " list is empty");
                    return;
                }
                handleResult(ads, from, adResult);
            }
        });
    }

    @Override
    public void reportResult(List<AdInfo> adInfo, List<TTFeedAd> channelAds, String placement) {
        CsjAdReporter.reportFeedFlow(adInfo, request, channelAds, placement);
    }

    @Override
    public AdDisplayInfo createHandler() {
        return new FeedAdWrapper();
    }
}
