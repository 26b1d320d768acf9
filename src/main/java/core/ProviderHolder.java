package core;

import response.AdResult;

/**
 * Where the shop ads of a scene are asked for: the shop-ad manager registers itself as the
 * provider.
 */
public class ProviderHolder {
    private static final ProviderHolder INSTANCE = new ProviderHolder();

    private Provider provider;

    public interface Provider {
        AdResult load(String scene);
    }

    public static ProviderHolder get() {
        return INSTANCE;
    }

    public void addListener(Provider provider) {
        this.provider = provider;
    }

    /** The scene's ad, or null when there is none or no provider. */
    public AdResult load(String scene) {
        return provider == null ? null : provider.load(scene);
    }
}
