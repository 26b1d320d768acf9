package com.bririnor.splash.config;

/**
 * Stand-in for the splash ad SDK's settings (an ad service, not rebuilt): a loaded splash ad stays
 * usable for 30 minutes.
 */
public class SplashAdMixConfig {
    private static final SplashAdMixConfig INSTANCE = new SplashAdMixConfig();

    public static SplashAdMixConfig getInstance() {
        return INSTANCE;
    }

    /** How long (ms) a loaded splash ad may wait to be shown. */
    public long getExpireTime() {
        return 30 * 60 * 1000L;
    }
}
