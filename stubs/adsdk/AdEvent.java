package adsdk;

/**
 * Stand-in for the in-house ad SDK's ad event (an ad service, not rebuilt), as its hooks receive
 * it; the hooks read nothing of it.
 */
public class AdEvent {
}
