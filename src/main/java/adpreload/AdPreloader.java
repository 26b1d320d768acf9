package adpreload;

import app.adapi.AdProvider;

/**
 * Loads the shop ads ahead of need: the registered ad provider prepares them.
 */
public class AdPreloader {
    public static final RouterService routerService = new RouterService();

    /** Where the shop-ad provider is registered and found. */
    public static class RouterService {
        private AdProvider provider;

        public void register(AdProvider provider) {
            this.provider = provider;
        }

        public AdProvider getProvider() {
            return provider;
        }
    }

    public static void preloadAd() {
        AdProvider provider = routerService.getProvider();
        if (provider != null) {
            provider.prepare();
        }
    }
}
