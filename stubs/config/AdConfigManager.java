package config;

/**
 * Stand-in for the in-house ad SDK's config manager under this name; hands on to
 * adconfig.AdConfigManager.
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public long getIntConfig(String placement, String key, String tag) {
        return adconfig.AdConfigManager.getInstance().getIntConfig(placement, key, tag);
    }

    public String resolveScene(String scene) {
        return adconfig.AdConfigManager.getInstance().resolveScene(scene);
    }
}
