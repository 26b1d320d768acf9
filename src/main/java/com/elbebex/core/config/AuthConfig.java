package com.elbebex.core.config;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

import ci.BaseConfig;
import config.ConfigManager;

/**
 * The "auth_config" config: whether the settings page shows the account-safety entrance
 * ("sec_entrance_switch", off by default) and the page it opens ("sec_entrance_url"); for the
 * sign-in screens its type (2 reads the code from the SMS), the steps' texts, whether a read code
 * is submitted at once ("auto_submit") and the buttons' colours ("<key>_color").
 */
public class AuthConfig extends BaseConfig {
    public static final String KEY = "auth_config";
    private boolean secEntranceEnabled;
    public String secEntranceUrl = "";
    private JSONObject values = new JSONObject();

    public AuthConfig(Context context) {
        super(context);
        parse(ConfigManager.getInstance(context).getJSONObject(KEY));
    }

    /** The bean ConfigManager keeps for "auth_config", or one read from its stored value. */
    public static AuthConfig getInstance(Context context) {
        AuthConfig config = ConfigManager.getInstance(context).getConfig(AuthConfig.class);
        return config != null ? config : new AuthConfig(context);
    }

    public boolean isSecEntranceEnabled() {
        return secEntranceEnabled;
    }

    public int getType() {
        return values.optInt("type", 1);
    }

    public String getString(String key) {
        return values.optString(key, "");
    }

    public boolean isAutoSubmit() {
        return values.optInt("auto_submit", 0) == 1;
    }

    /** Sets the background colour given as "<key>_color" (#RRGGBB) on the view. */
    public void applyStyle(View view, String key) {
        String color = getString(key + "_color");
        if (view == null || color.isEmpty()) {
            return;
        }
        try {
            view.setBackgroundColor(android.graphics.Color.parseColor(color));
        } catch (IllegalArgumentException ignored) {
        }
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
        values = json;
        secEntranceEnabled = json.optInt("sec_entrance_switch", 0) == 1;
        secEntranceUrl = json.optString("sec_entrance_url", secEntranceUrl);
    }
}
