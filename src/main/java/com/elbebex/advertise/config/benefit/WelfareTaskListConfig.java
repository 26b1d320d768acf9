package com.elbebex.advertise.config.benefit;

import android.content.Context;

import com.elbebex.adsdk.config.AbstractAdsConfig;

import org.json.JSONObject;

/**
 * The welfare task list's remote config ("welfare_tastlist"): it keeps the last value received.
 */
public class WelfareTaskListConfig extends AbstractAdsConfig {
    public JSONObject configJson;

    public WelfareTaskListConfig(Context context) {
        super(context);
    }

    @Override
    public void onLoad(JSONObject json) {
        configJson = json;
    }

    @Override
    public void onUpdate(JSONObject json) {
        configJson = json;
    }
}
