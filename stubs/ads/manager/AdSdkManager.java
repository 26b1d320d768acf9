package ads.manager;

import com.zennora.adsdk.download.AdDownloader;

/**
 * Stand-in for the in-house ad SDK's manager under this name (an ad service, not rebuilt): its
 * core holds the one downloader.
 */
public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private final AdCore core = new AdCore();

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public AdCore getAdCore() {
        return core;
    }

    public static class AdCore {
        private final AdDownloader downloader = new AdDownloader();

        public AdDownloader getDownloader() {
            return downloader;
        }
    }
}
