package com.elbebex.core.config;

import android.content.Context;

import org.json.JSONObject;

import ci.BaseConfig;

/**
 * The "auth_config" config: whether the settings page shows the account-safety entrance
 * ("sec_entrance_switch", off by default) and the page it opens ("sec_entrance_url").
 */
public class AuthConfig extends BaseConfig {
    private boolean secEntranceEnabled;
    public String secEntranceUrl = "";

    public AuthConfig(Context context) {
        super(context);
    }

    public boolean isSecEntranceEnabled() {
        return secEntranceEnabled;
    }

    @Override
    public void onLoad(JSONObject json) {
        parse(json);
    }

    @Override
    public void onUpdate(JSONObject json) {
        parse(json);
    }

    private void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        secEntranceEnabled = json.optInt("sec_entrance_switch", 0) == 1;
        secEntranceUrl = json.optString("sec_entrance_url", secEntranceUrl);
    }
}
