package ads.config;

import android.content.Context;

/**
 * Stand-in for the in-house ad SDK's config manager under this name; hands on to
 * adconfig.AdConfigManager.
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public static Context getAppContext() {
        return adconfig.AdConfigManager.getContext();
    }

    /** The load time limit of a network's request; the tag is the placement that asked. */
    public long getAdTimeout(String appId, String key, String tag) {
        return getAdTimeout(tag);
    }

    public long getAdTimeout(String placement) {
        return adconfig.AdConfigManager.getInstance().getAdTimeout(placement);
    }
}
