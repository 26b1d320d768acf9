package com.elbebex.juven.host.config;

import android.content.Context;

import org.json.JSONObject;

import appcontext.AppContext;

import ci.BaseConfig;
import config.ConfigManager;

/**
 * Base of the shop's remote-config beans: each value of the key, when there is one, goes to
 * parseJson.
 */
public abstract class ShopBaseConfig extends BaseConfig {

    public ShopBaseConfig(Context context) {
        super(context);
    }

    /** The bean of a registered config class, or null. */
    public static <T> T getConfig(Class<T> cls) {
        return ConfigManager.getInstance(AppContext.get()).getConfig(cls);
    }

    public abstract void parseJson(JSONObject json);

    @Override
    public void onLoad(JSONObject json) {
        if (json != null) {
            parseJson(json);
        }
    }

    @Override
    public void onUpdate(JSONObject json) {
        if (json != null) {
            parseJson(json);
        }
    }
}
