package adloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import adconfig.AdConfigController;
import adconfig.AdConfigManager;
import adlog.AdLog;
import admodel.AdRequest;
import admodel.AdResult;
import adsdk.AdSdkDelegate;
import adsdk.SceneStrategy;
import ads.csj.CsjInterstitialAdLoader;
import ads.csj.CsjRewardAdsLoader;
import ads.csj.CsjSplashAdLoader;
import ads.reward.RewardVideoLoader;
import ads.reward.SplashLoader;
import loader.AdLoader;
import loader.BidListener;

/**
 * Stand-in for the in-house ad SDK's ad loading (an ad service, not rebuilt). A placement's ad is
 * loaded as the app's delegate says: the scene strategy must allow it, its config gives the
 * strategy, and the strategy's requests are tried in order (a waterfall) through the app's
 * network loaders (CSJ "C": reward, interstitial, splash and feed; GDT "G": reward,
 * interstitial and splash; Baidu "B": reward and splash; other networks are skipped) until one gives an ad or the config's response time runs out.
 */
public class AdLoadManager {
    private static final AdLoadManager INSTANCE = new AdLoadManager();

    public static AdLoadManager getInstance() {
        return INSTANCE;
    }

    /** The kind of ad a placement shows: splash, reward, interstitial or feed. */
    public static String kindOf(String placement, SceneStrategy strategy) {
        if ("splash".equals(placement)) {
            return "splash";
        }
        if (strategy.isInterstitial(placement) || placement.startsWith("interstitial")
                || placement.startsWith("fullscreen")) {
            return "interstitial";
        }
        if (placement.startsWith("feed") || placement.startsWith("resultpage_feed")) {
            return "feed";
        }
        return "reward";
    }

    @SuppressWarnings("unchecked")
    public void loadAds(Context context, String scene, BidListener listener) {
        AdSdkDelegate delegate = AdConfigManager.getDelegate();
        if (delegate == null) {
            listener.onFail("-1", "ad sdk not started");
            return;
        }
        SceneStrategy strategy = delegate.getSceneStrategy();
        String placement = strategy.mapPlacement(scene);
        BidListener wrapped = delegate.wrapListener(context, listener, placement, false);
        if (TextUtils.isEmpty(placement) || !strategy.isAdEnabled(placement)) {
            wrapped.onFail("-2", "placement " + placement + " is off");
            return;
        }
        AdConfigController config = delegate.getAdConfig(placement);
        String kind = kindOf(placement, strategy);
        List<AdResult> levels = StrategyParser.parse(config.getParallelStrategy(placement, ""), placement, kind);
        List<AdRequest> requests = new ArrayList<>();
        for (AdResult level : levels) {
            requests.addAll(level.requests);
        }
        new Waterfall(context, placement, kind, levels, requests, wrapped,
                AdConfigManager.getInstance().getAdTimeout(placement)).next();
    }

    /** The network loader of a request, or null for a network the stand-in does not load. */
    static AdLoader createLoader(Context context, AdRequest request, String kind, ads.loader.BidListener listener) {
        if ("C".equals(request.getSource())) {
            switch (kind) {
                case "reward":
                    return new CsjRewardAdsLoader(context, request, listener);
                case "interstitial":
                    return new CsjInterstitialAdLoader(context, request, listener);
                case "splash":
                    return new CsjSplashAdLoader(context, request, listener);
                default:
                    return new CsjFeedAdLoader(context, request, listener);
            }
        }
        if ("G".equals(request.getSource()) && !"feed".equals(kind)) {
            return new GdtAdLoader(context, request, kind, listener);
        }
        if ("B".equals(request.getSource())) {
            if ("reward".equals(kind)) {
                return new RewardVideoLoader(context, request, listener);
            }
            if ("splash".equals(kind)) {
                return new SplashLoader(context, request, listener);
            }
        }
        return null;
    }

    /** Tries the requests one after another; the first ads or the last failure go to the listener. */
    static class Waterfall implements ads.loader.BidListener {
        final Context context;
        final String placement;
        final String kind;
        final List<AdResult> levels;
        final List<AdRequest> requests;
        final BidListener listener;
        final Handler handler = new Handler(Looper.getMainLooper());
        int index;
        boolean done;
        String lastCode = "-3";
        String lastMessage = "no request in the strategy";

        Waterfall(Context context, String placement, String kind, List<AdResult> levels,
                  List<AdRequest> requests, BidListener listener, long timeoutMs) {
            this.context = context;
            this.placement = placement;
            this.kind = kind;
            this.levels = levels;
            this.requests = requests;
            this.listener = listener;
            handler.postDelayed(() -> finishWithFailure("21", "TimeOut"), timeoutMs);
        }

        void next() {
            while (!done && index < requests.size()) {
                AdRequest request = requests.get(index++);
                AdLoader loader = createLoader(context, request, kind, this);
                if (loader == null) {
                    AdLog.log(placement, "skip " + request.getSource() + " " + request.getCodeId());
                    continue;
                }
                AdLog.log(placement, "load " + request.getSource() + " " + request.getCodeId());
                loader.loadAd(placement, levels);
                return;
            }
            finishWithFailure(lastCode, lastMessage);
        }

        @Override
        public void onSuccess(List list) {
            if (done) {
                return;
            }
            if (list == null || list.isEmpty()) {
                onFail("-1", "empty");
                return;
            }
            done = true;
            handler.removeCallbacksAndMessages(null);
            listener.onSuccess(list);
        }

        @Override
        public void onFail(String code, String msg) {
            if (done) {
                return;
            }
            lastCode = code;
            lastMessage = msg;
            next();
        }

        void finishWithFailure(String code, String msg) {
            if (done) {
                return;
            }
            done = true;
            handler.removeCallbacksAndMessages(null);
            listener.onFail(code, msg);
        }
    }
}
