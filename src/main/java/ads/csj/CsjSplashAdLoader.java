/*
 * Loads one splash ad once AdSdkManager reports the SDK ready, and counts it as a success only
 * after the SDK has rendered its view. loadAd checks the context and defers to requestSplashAd.
 * That method sizes the slot from the screen, applies the helper params under the fixed tag
 * "splash", and starts the load with a timeout read from AdConfigManager. Load and render failures
 * become string codes for listener.onFail, with the SDK's code 23 mapped to a separate timeout
 * code for each stage. fillPriceResult then sets the price from the ad's media extra info or from
 * the request, depending on the display style.
 */
package ads.csj;

import android.content.Context;
import android.content.res.Resources;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bririnor.splash.SplashSdkHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import callback.AdCallback;
import config.AdConfigManager;
import adcore.AdDisplayInfo;
import loader.AdLoader;
import loader.BaseAdLoader;
import loader.BidListener;
import log.AdLog;
import admodel.AdInfo;
import admodel.AdRequest;
import admodel.AdResult;
import ad.report.CsjAdReporter;
import sdk.AdSdkManager;
import ad.wrapper.SplashResponse;

/**
 * 穿山甲加载开屏广告
 */
public class CsjSplashAdLoader extends BaseAdLoader<CSJSplashAd> implements AdLoader {

    public CsjSplashAdLoader(Context context, AdRequest request, BidListener listener) {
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
            public void onError(int code, String msg) {
                // Readiness errors are passed on with their own code and message.
                if (listener != null) {
                    listener.onFail("" + code, msg);
                }
            }

            @Override
            public void onReady() {
                requestSplashAd(from, adResult);
            }
        });
    }

    @Override
    public void reportResult(List<AdInfo> adInfo, List<CSJSplashAd> channelAds, String placement) {
        if (adInfo != null && adInfo.size() > 0 && channelAds != null && channelAds.size() > 0) {
            CsjAdReporter.reportSplash(adInfo.get(0), channelAds.get(0), placement);
        }
    }

    @Override
    public AdDisplayInfo createHandler() {
        return new SplashResponse();
    }

    public void requestSplashAd(final String from, final List<AdResult> adResult) {
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1);
        // Resources.getSystem() gives the whole device's display metrics, independent of the
        // context passed in.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        if (SplashSdkHelper.isCustomHeight()) {
            height = SplashSdkHelper.getCustomHeight(context);
        } else {
            // Without a custom height, the image height is 82% of the screen; for example, 1920 px
            // becomes (int)(1920 * 0.82) = 1574.
            float rate = 0.82f;
            height = (int) (height * rate);
        }
        builder.setImageAcceptedSize(width, height);
        // The fixed tag "splash" replaces request.getTag(), so every splash request shares one
        // sequence and one prime code id in CsjParamsHelper.
        CsjParamsHelper.applyAdSlotParams(builder, "splash", request.getCodeId());
        AdSlot adSlot = builder.build();
        TTAdManager ttAdManager = AdSdkManager.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
        // Looked up by placement, key "splash" and tag, and passed to loadSplashAd as its timeout
        // argument.
        int loadTimeOut = (int) AdConfigManager.getInstance().getIntConfig(request.getPlacement(),
                "splash", request.getTag());
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                AdLog.i("splash 000000000 onSplashLoadFail");
                if (listener != null && csjAdError != null) {
                    // Code 23 at the load stage is reported as "21" with "TimeOut", while other
                    // codes pass through with the SDK message. A null error or listener reports
                    // nothing.
                    if (csjAdError.getCode() == 23) {
                        //加载超时23
                        listener.onFail(String.valueOf(21), "TimeOut");
                    } else {
                        listener.onFail(String.valueOf(csjAdError.getCode()), csjAdError.getMsg());
                    }
                }
            }

            @Override
            public void onSplashLoadSuccess() {
                // Load success alone reports nothing; the ad reaches handleResult only from
                // onSplashRenderSuccess.
                AdLog.i("splash onSplashLoadSuccess");
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                if (listener != null && csjAdError != null) {
                    // Code 23 at the render stage is reported as "32" with "RenderTimeOut", so it
                    // stays distinct from the load timeout.
                    if (csjAdError.getCode() == 23) {
                        //渲染超时23
                        listener.onFail(String.valueOf(32), "RenderTimeOut");
                    } else {
                        listener.onFail(String.valueOf(csjAdError.getCode()), csjAdError.getMsg());
                    }
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A rendered ad whose splash view is null is reported as failure code "22".
                if (csjSplashAd != null && csjSplashAd.getSplashView() != null) {
                    handleResult(Collections.singletonList(csjSplashAd), from, adResult);
                } else {
                    listener.onFail(String.valueOf(22), "SplashView is null");
                }
            }
        }, loadTimeOut);
    }

    @Override
    public void fillPriceResult(AdDisplayInfo adDisplayInfo, CSJSplashAd channelAd, List<AdResult> adResult) {
        if (adDisplayInfo == null || channelAd == null) {
            return;
        }
        // Styles 1 and 3 read "price" from the ad's media extra info, and other styles copy price
        // and cpm from the request. A missing map, missing key or unparsable value leaves the
        // price unset, because the parse exception is swallowed. For example, "350" parses to 350
        // and goes to PriceHelper.reportPrice.
        int type = adDisplayInfo.getStyle();
        int price;
        if (type == 1 || type == 3) {
            Map<String, Object> stmap = channelAd.getMediaExtraInfo();
            if (stmap == null) {
                return;
            }
            Object obj = stmap.get("price");
            if (obj == null) {
                return;
            }
            try {
                price = Integer.parseInt(obj.toString());
                // When AdLog is in debug mode, the parsed price first passes through
                // PriceHelper.adjustPrice.
                if (AdLog.isDebug()) {
                    price = PriceHelper.adjustPrice(price, request);
                }
                PriceHelper.reportPrice(adDisplayInfo, price, adResult, request);
            } catch (Exception ignore) {
            }
        } else {
            adDisplayInfo.setPrice(request.getPrice());
            adDisplayInfo.setCpm(request.getCpm());
        }
    }

}
