package com.elbebex.adsdk.config;

import android.content.Context;

import ci.BaseConfig;

/**
 * Stand-in for the in-house ad SDK's base of ad configs: a remote-config bean (ci.BaseConfig),
 * with the SDK's helper for values that must not be 0.
 */
public abstract class AbstractAdsConfig extends BaseConfig {

    public AbstractAdsConfig(Context context) {
        super(context);
    }

    /** The value, or the default when the value is 0. */
    public int keepNotZero(int value, int defaultValue) {
        return value != 0 ? value : defaultValue;
    }
}
