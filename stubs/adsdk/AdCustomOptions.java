package adsdk;

/**
 * Stand-in for the in-house ad SDK's custom options (an ad service, not rebuilt); the app gives
 * none.
 */
public interface AdCustomOptions {
}
