package adconfig;

import android.content.Context;

import adsdk.AdSdkDelegate;

/**
 * Stand-in for the in-house ad SDK's config manager (an ad service, not rebuilt): it holds the
 * app Context and the delegate that the app gave the SDK at its start, and answers the SDK's
 * per-placement settings from the delegate's configs.
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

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
}
