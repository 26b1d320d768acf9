package adcore;

/**
 * Stand-in for the in-house ad SDK's ad manager (an ad service, not rebuilt). Its scene check is
 * off: a placement is enabled by its config's switch alone.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean isSceneCheckEnabled() {
        return false;
    }
}
