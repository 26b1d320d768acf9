package adloader;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.Collections;
import java.util.List;

import ad.report.GdtAdReporter;
import adcore.AdDisplayInfo;
import admodel.AdInfo;
import admodel.AdRequest;
import admodel.AdResult;
import lanmetra.GdtInterstitialWrapper;
import lanmetra.GdtRewardVideoWrapper;
import lanmetra.GdtSplashWrapper;
import loader.BaseAdLoader;
import loader.BidListener;

/**
 * Part of the in-house ad SDK stand-in (an ad service, not rebuilt): the SDK's own GDT loader. It
 * loads a reward video, an interstitial (which needs an activity) or a splash ad, wraps it in the
 * app's GDT wrapper and passes the network's events to the wrapper.
 */
public class GdtAdLoader extends BaseAdLoader<Object> {
    private final String kind;
    private AdDisplayInfo<?, ?, ?> wrapper;

    public GdtAdLoader(Context context, AdRequest request, String kind, BidListener listener) {
        super(context, request, listener);
        this.kind = kind;
    }

    @Override
    public void loadAd(final String from, final List<AdResult> adResult) {
        switch (kind) {
            case "reward":
                loadReward(from, adResult);
                break;
            case "interstitial":
                if (!(context instanceof Activity)) {
                    listener.onFail("-1", "interstitial needs an activity");
                    return;
                }
                loadInterstitial((Activity) context, from, adResult);
                break;
            case "splash":
                loadSplash(from, adResult);
                break;
            default:
                listener.onFail("-1", "gdt " + kind + " not loaded");
        }
    }

    private void loadReward(final String from, final List<AdResult> adResult) {
        final RewardVideoAD[] ad = new RewardVideoAD[1];
        ad[0] = new RewardVideoAD(context, request.getCodeId(), new RewardVideoAD.RewardVideoADListener() {
            @Override
            public void onADLoad() {
                handleResult(Collections.<Object>singletonList(ad[0]), from, adResult);
            }

            @Override
            public void onError(int code, String message) {
                listener.onFail("" + code, message);
            }

            @Override
            public void onADShow() {
                wrapper.onAdShow();
            }

            @Override
            public void onVideoComplete() {
                wrapper.onVideoComplete();
            }

            @Override
            public void onReward() {
                wrapper.onReward(true);
            }

            @Override
            public void onADClose() {
                wrapper.onAdClosed();
            }
        });
        ad[0].loadAD();
    }

    private void loadInterstitial(Activity activity, final String from, final List<AdResult> adResult) {
        final UnifiedInterstitialAD[] ad = new UnifiedInterstitialAD[1];
        ad[0] = new UnifiedInterstitialAD(activity, request.getCodeId(), new UnifiedInterstitialAD.UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                handleResult(Collections.<Object>singletonList(ad[0]), from, adResult);
            }

            @Override
            public void onNoAD(int code, String message) {
                listener.onFail("" + code, message);
            }

            @Override
            public void onADExposure() {
                wrapper.onAdShow();
                wrapper.onAdReady();
            }

            @Override
            public void onADClicked() {
                wrapper.onAdClick(null);
            }

            @Override
            public void onADClosed() {
                wrapper.onAdClosed();
            }
        });
        ad[0].loadAD();
    }

    private void loadSplash(final String from, final List<AdResult> adResult) {
        final SplashAD[] ad = new SplashAD[1];
        ad[0] = new SplashAD(context, request.getCodeId(), new SplashAD.SplashADListener() {
            @Override
            public void onADLoaded(long expireTimestamp) {
                handleResult(Collections.<Object>singletonList(ad[0]), from, adResult);
            }

            @Override
            public void onNoAD(int code, String message) {
                listener.onFail("" + code, message);
            }

            @Override
            public void onADPresent() {
                ((GdtSplashWrapper) wrapper).getListener().onAdShow();
            }

            @Override
            public void onADClicked() {
                ((GdtSplashWrapper) wrapper).getListener().onAdClicked();
            }

            @Override
            public void onADDismissed() {
                ((GdtSplashWrapper) wrapper).getListener().onAdSkip();
                wrapper.onAdClosed();
            }
        }, (int) adconfig.AdConfigManager.getInstance().getAdTimeout(request.getScene()));
        ad[0].fetchAdOnly();
    }

    @Override
    public void reportResult(List<AdInfo> adInfo, List<Object> channelAds, String placement) {
        Object ad = channelAds.get(0);
        if (ad instanceof RewardVideoAD) {
            GdtAdReporter.reportRewardVideo(adInfo, request, Collections.singletonList((RewardVideoAD) ad), placement, request.getPosId());
        } else if (ad instanceof UnifiedInterstitialAD) {
            GdtAdReporter.reportInterstitial(adInfo.get(0), (UnifiedInterstitialAD) ad, request, placement);
        } else if (ad instanceof SplashAD) {
            GdtAdReporter.reportSplash(adInfo.get(0), (SplashAD) ad, placement);
        }
    }

    @Override
    public AdDisplayInfo createHandler() {
        switch (kind) {
            case "reward":
                wrapper = new GdtRewardVideoWrapper();
                break;
            case "interstitial":
                wrapper = new GdtInterstitialWrapper();
                break;
            default:
                wrapper = new GdtSplashWrapper();
        }
        return wrapper;
    }
}
