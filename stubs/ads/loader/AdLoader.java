package ads.loader;

/**
 * Stand-in for the in-house ad SDK's network loader API under its second name; it is
 * loader.AdLoader.
 */
public interface AdLoader extends loader.AdLoader {
}
