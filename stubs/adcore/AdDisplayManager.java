package adcore;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the in-house ad SDK's record of the ads on screen (an ad service, not rebuilt).
 */
public class AdDisplayManager {
    private static final AdDisplayManager INSTANCE = new AdDisplayManager();

    private final Set<String> shown = new HashSet<>();

    public static AdDisplayManager getInstance() {
        return INSTANCE;
    }

    public synchronized void markShown(String adId) {
        shown.add(adId);
    }

    public synchronized void markClosed(String adId) {
        shown.remove(adId);
    }

    public synchronized boolean isShown(String adId) {
        return shown.contains(adId);
    }
}
