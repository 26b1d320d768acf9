package com.elbebex.dynamic.list.config;

import android.content.Context;

import org.json.JSONObject;

import ci.BaseConfig;

/**
 * The config of one dynamic list page (cards of the home, Mine and tool-box pages): the page's
 * JSON as the config server last sent it, else the default file that ships in the assets.
 */
public abstract class DynamicPageConfig extends BaseConfig {
    public JSONObject json;

    public DynamicPageConfig(Context context) {
        super(context);
    }

    public abstract String getPageName();

    public abstract String getPageId();

    public abstract String getDefaultConfigFile();

    @Override
    public void onLoad(JSONObject json) {
        this.json = json;
    }

    @Override
    public void onUpdate(JSONObject json) {
        this.json = json;
    }
}
