/*
 * Loads a Baidu splash ad sized to the screen width and a fixed height, and turns its events into
 * splash callbacks and bid results. load builds the listener and request parameters, then starts
 * the SDK load. The ad counts as loaded only once its material is cached; at that point it is
 * handed to processLoad. fillAdData then sets price, label and level. In bid modes 1 and 3 it
 * takes the price from the ad's eCPM and grades it against the results' thresholds through
 * computeBidLabel.
 */
package ads.reward;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.elbebex.adsdk.config.SdkAdConfig;

import java.util.Collections;
import java.util.List;

import ad.report.AdReporter;
import ads.config.AdConfigManager;
import ads.core.AdCallback;
import ads.core.AdSdk;
import ads.debug.EcpmDebugHelper;
import ads.loader.AdLoader;
import ads.loader.BaseAdLoader;
import ads.loader.BidListener;
import adcore.AdDisplayInfo;
import admodel.AdInfo;
import admodel.AdRequest;
import admodel.AdResult;
import ads.provider.SplashAdProvider;
import ads.util.AdLog;
import ads.util.DensityUtil;

public class SplashLoader extends BaseAdLoader<SplashAd> implements AdLoader {

    /**
     * Held in a field so the cache-success callback can hand the same ad to processLoad.
     */
    public SplashAd splashAd;
    /**
     * Set by createProvider; every listener callback that uses it checks it for null first.
     */
    public SplashAdProvider provider;

    @Override
    public AdDisplayInfo createProvider() {
        provider = new SplashAdProvider();
        return provider;
    }

    public SplashLoader(Context context, AdRequest adStrategy, BidListener callback) {
        super(context, adStrategy, callback);
    }

    @Override
    public void load(final String tag, final List<AdResult> results) {
        // A missing context stops the load with failure code "0", but only when a bid listener
        // exists to receive it.
        if (context == null && bidListener != null) {
            bidListener.onFail("0", "context is null");
            return;
        }
        AdSdk.setCallback(new AdCallback() {
            @Override
            public void onCallback(String json) {

            }
        });
        MobadsPermissionSettings.setPermissionReadDeviceID(true);

        SplashInteractionListener listener = new SplashInteractionListener() {
            @Override
            public void onAdPresent() {
                if (provider != null) {
                    provider.getSplashCallback().onAdShow();
                }
            }

            // Dismissal, a closed landing page, and a failure while the ad is showing all end as
            // onAdSkip on the splash callback.
            @Override
            public void onAdDismissed() {
                if (provider != null) {
                    provider.getSplashCallback().onAdSkip();
                }
            }

            @Override
            public void onAdClick() {
                if (provider != null) {
                    provider.getSplashCallback().onAdClicked();
                }
            }

            @Override
            public void onAdFailed(String s) {

                // The load failure goes to the bid listener with code 22. If the ad was already
                // showing, the splash is also ended through onAdSkip.
                if (bidListener != null) {
                    bidListener.onFail(String.valueOf(22), s);
                }
                if (provider != null && provider.isAdShowing()) {
                    provider.getSplashCallback().onAdSkip();
                }
            }

            @Override
            public void onADLoaded() {

            }

            // onADLoaded does nothing; the ad is passed on only here, after its material is
            // cached.
            @Override
            public void onAdCacheSuccess() {
                processLoad(Collections.singletonList(splashAd), tag, results);
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onLpClosed() {
                if (provider != null) {
                    provider.getSplashCallback().onAdSkip();
                }
            }

        };
        // The width is the full physical screen width in pixels; the height is 505 dp converted to
        // pixels.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = DensityUtil.dp2px(505.0f);
        // The SDK timeout is read from config for this app id, the "splash" type and the request
        // tag, and every extra is passed as a string.
        RequestParameters.Builder paramBuilder = new RequestParameters.Builder()
                .setHeight(height)
                .addExtra("fetchAd", "false")
                .addExtra("displayDownloadInfo", "true")
                .addExtra("timeout", String.valueOf(AdConfigManager.getInstance().getAdTimeout(adRequest.getAppId(), "splash", adRequest.getTag())))
                .setWidth(width);
        // The dialog-frame extra is added only when the SDK config enables it.
        if (SdkAdConfig.getConfig().isUseDialogFrame()) {
            paramBuilder.addExtra("use_dialog_frame", "true");
        }
        RequestParameters params = paramBuilder.build();
        splashAd = new SplashAd(context, adRequest.getPlacementId(), params, listener);
        splashAd.load();
    }

    @Override
    public void sendResult(List<AdInfo> adInfos, List<SplashAd> result, String tag) {
        if (adInfos != null && adInfos.size() > 0
                && result != null && result.size() > 0
                ) {
            // As with the reward loader, only the first info and first ad are reported, and only
            // when both lists are non-empty.
            AdReporter.reportSplash(adInfos.get(0), result.get(0), tag);
        }
    }

    // "B" followed by the label of the first result whose threshold the price reaches
    public final String computeBidLabel(String keyword, double price, List<AdResult> results) {
        // Results are scanned in order and the first whose threshold the price reaches wins. With
        // thresholds 500 (label 1) then 200 (label 2), a price of 600 returns "B1", while 300
        // skips the first and returns "B2".
        String label;
        if (results != null && results.size() > 0) {
            int count = 0;
            for (AdResult ar : results) {
                if (price >= ar.threshold) {
                    label = "B" + ar.label;
                    return label;
                } else if (price <= 0) {
                    final int size = ar.items.size();
                    for (int i = 0; i < size; i++) {
                        AdInfo info = ar.items.get(i);
                        if (TextUtils.equals(info.getName(), keyword)) {
                            count++;
                        }
                    }
                }
            }
            // When no threshold was reached, a non-positive price whose keyword occurs at most
            // once yields "B". Otherwise the label is "B" plus the number of results, so price 100
            // with two results gives "B2".
            if (price <= 0 && count <= 1) {
                label = "B";
            } else {
                label = "B" + results.size();
            }
        } else {
            // Null or empty results always give the bare "B".
            label = "B";
        }
        return label;
    }

    @Override
    public void fillAdData(AdDisplayInfo info, SplashAd splashAd, List<AdResult> results) {
        // Any exception, such as a non-numeric eCPM string, is caught and ignored, leaving
        // whatever fields were already set.
        try {
            AdLog.log(adRequest.getTag(), "BdSplashLoader cpm = " + splashAd.getECPMLevel() + "  addi: " + info.getKeyword());
            // Bid modes 1 and 3 take the price from the ad's own eCPM; every other mode copies
            // price and level from the request.
            if (info.getBidMode() == 1 || info.getBidMode() == 3) {
                int price = Integer.parseInt(splashAd.getECPMLevel());
                if (AdLog.isEnabled()) {
                    // With logging enabled, a debug helper may adjust the eCPM before it is used.
                    price = EcpmDebugHelper.adjustEcpm(price, adRequest);
                }
                info.setPrice(price);
                String label = computeBidLabel(info.getKeyword(), price, results);
                info.setLabel(label);
                // The level is the label's last character read as a digit, so "B2" gives level 2.
                // The bare "B" is one character long and leaves the level unchanged.
                if (!TextUtils.isEmpty(label) && label.length() > 1) {
                    int level = Integer.parseInt(label.substring(label.length() - 1));
                    info.setLevel(level);
                }
            } else {
                info.setPrice(adRequest.getPrice());
                info.setLevel(adRequest.getLevel());
            }
        } catch (Exception e) {
        }
    }

}
