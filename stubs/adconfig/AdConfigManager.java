package adconfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import adsdk.AdSdkDelegate;

/**
 * Stand-in for the in-house ad SDK's config manager (an ad service, not rebuilt): it holds the
 * app Context and the delegate that the app gave the SDK at its start, and answers the SDK's
 * per-placement settings from the delegate's configs.
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private static final SceneHelper SCENE_HELPER = new SceneHelper();
    private static final OuterHelper OUTER_HELPER = new OuterHelper();
    private static final BidConfig BID_CONFIG = new BidConfig();

    private static Context context;
    private static AdSdkDelegate delegate;

    public static void init(Context ctx, AdSdkDelegate sdkDelegate) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        delegate = sdkDelegate;
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return context;
    }

    public static AdSdkDelegate getDelegate() {
        return delegate;
    }

    /** The placement's config, or null when the SDK has not started or the placement has none. */
    public AdConfigController getAdConfig(String placement) {
        return delegate == null ? null : delegate.getAdConfig(placement);
    }

    /** The scene name that reports use for a placement: the placement itself. */
    public String resolveScene(String scene) {
        return scene;
    }

    /** A placement's timing setting (ms); "splash" is the splash load's time limit. */
    public long getIntConfig(String placement, String key, String tag) {
        return getAdTimeout(placement);
    }

    /** How long (ms) a load of the placement may take: its config's response time, else 5 s. */
    public long getAdTimeout(String placement) {
        AdConfigController config = getAdConfig(placement);
        return config != null && config.getResponseTimeTotal() > 0 ? config.getResponseTimeTotal() : 5000;
    }

    public static SceneHelper getSceneHelper() {
        return SCENE_HELPER;
    }

    public static OuterHelper getOuterHelper() {
        return OUTER_HELPER;
    }

    public static BidConfig getBidConfig() {
        return BID_CONFIG;
    }

    /** ADX prices are compared as given: no scaling, no adjustment, no loss reports or level bidding. */
    public boolean isPriceScaled(String adId) {
        return false;
    }

    public int calcAdxEcpm(Context ctx, String adId, int adxEcpm) {
        return adxEcpm;
    }

    public String getLossKey(String posId) {
        return "loss_" + posId;
    }

    public boolean isLossReportEnabled(String posId) {
        return false;
    }

    public boolean isRawPrice(String tag) {
        return true;
    }

    public boolean isEcpmEnabled(String posId) {
        return false;
    }

    public boolean isLevelBidding(String posId) {
        return false;
    }

    public boolean isAdxWinCheck(String posId) {
        return false;
    }

    /**
     * What the reports say of a scene: the app's own (no channel, not from an outer SDK), reported
     * under its own name, with the device's network type.
     */
    public static class SceneHelper {
        public String getChannelId(String scene) {
            return "";
        }

        public int getFromOuter(String scene) {
            return 0;
        }

        public String getReportScene(String scene) {
            return scene;
        }

        public String getOwner(String scene) {
            return "app";
        }

        public boolean isPageNoForced(String scene) {
            return false;
        }

        public boolean isRawScene(String scene) {
            return false;
        }

        /** The active network's type and subtype, or null without one. */
        public int[] getNetworkInfo(Context ctx) {
            if (ctx == null) {
                return null;
            }
            ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info == null ? null : new int[]{info.getType(), info.getSubtype()};
        }
    }

    /** No scene is an outer app's (the SDK serves this app alone). */
    public static class OuterHelper {
        public boolean isOuterSdk(String scene) {
            return false;
        }

        public String getSource() {
            return "";
        }

        public String mapEventId(String eventId) {
            return eventId;
        }

        public String getTaichi(String scene) {
            return "";
        }

        public boolean isReportSuppressed(String scene) {
            return false;
        }
    }

    /** The floor prices of bidding: none. */
    public static class BidConfig {
        public int getAdxFloor(String posId) {
            return 0;
        }

        public int getCpmFloor(String posId) {
            return 0;
        }

        public int getLevelFloor(String posId) {
            return 0;
        }
    }
}
