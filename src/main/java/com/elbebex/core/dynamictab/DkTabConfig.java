package com.elbebex.core.dynamictab;

import android.content.Context;

import org.json.JSONObject;

import ci.BaseConfig;

/**
 * The "tab_setting" config: the home screen's dynamic tabs, as the config server last sent them.
 */
public class DkTabConfig extends BaseConfig {
    public JSONObject json;

    public DkTabConfig(Context context) {
        super(context);
    }

    @Override
    public void onLoad(JSONObject json) {
        this.json = json;
    }

    @Override
    public void onUpdate(JSONObject json) {
        this.json = json;
    }
}
