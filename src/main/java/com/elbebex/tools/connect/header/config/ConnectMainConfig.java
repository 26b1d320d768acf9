package com.elbebex.tools.connect.header.config;

import android.content.Context;

import org.json.JSONObject;

import appcontext.AppContext;

import ci.BaseConfig;
import config.ConfigManager;

/**
 * The "connect_main_config" config of the connect page's header: where each state of the network
 * leads (action and module, for normal, low and high), the delay and quality bands of the low and
 * high states (a band applies once the config sets it), how often the benefit shows, and the range
 * of the benefit value.
 */
public class ConnectMainConfig extends BaseConfig {
    public String source = "connect";
    public String normalAction = "";
    public String normalModule = "";
    public String lowAction = "";
    public String lowModule = "";
    public String highAction = "";
    public String highModule = "";
    public String statusModule = "";
    public double highDelayThreshold = Double.MAX_VALUE;
    public double highRateThreshold = Double.MAX_VALUE;
    public double lowDelayThreshold = 0;
    public double lowRateThreshold = 0;
    public int showLimit = 3;
    public int showInterval = 24;
    public int rangeStart = 10;
    public int rangeEnd = 30;

    public ConnectMainConfig(Context context) {
        super(context);
    }

    /** The registered config, or one with the defaults. */
    public static ConnectMainConfig getConfig() {
        Context context = AppContext.get();
        ConnectMainConfig config = ConfigManager.getInstance(context).getConfig(ConnectMainConfig.class);
        return config != null ? config : new ConnectMainConfig(context);
    }

    @Override
    public void onLoad(JSONObject json) {
        parseJson(json);
    }

    @Override
    public void onUpdate(JSONObject json) {
        parseJson(json);
    }

    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        source = json.optString("source", source);
        normalAction = json.optString("normal_action", normalAction);
        normalModule = json.optString("normal_module", normalModule);
        lowAction = json.optString("low_action", lowAction);
        lowModule = json.optString("low_module", lowModule);
        highAction = json.optString("high_action", highAction);
        highModule = json.optString("high_module", highModule);
        statusModule = json.optString("status_module", statusModule);
        highDelayThreshold = json.optDouble("high_delay", highDelayThreshold);
        highRateThreshold = json.optDouble("high_rate", highRateThreshold);
        lowDelayThreshold = json.optDouble("low_delay", lowDelayThreshold);
        lowRateThreshold = json.optDouble("low_rate", lowRateThreshold);
        showLimit = json.optInt("show_limit", showLimit);
        showInterval = json.optInt("show_interval", showInterval);
        rangeStart = json.optInt("range_start", rangeStart);
        rangeEnd = json.optInt("range_end", rangeEnd);
    }

    public String getSource() {
        return source;
    }

    public String getNormalAction() {
        return normalAction;
    }

    public String getNormalModule() {
        return normalModule;
    }

    public String getLowAction() {
        return lowAction;
    }

    public String getLowModule() {
        return lowModule;
    }

    public String getHighAction() {
        return highAction;
    }

    public String getHighModule() {
        return highModule;
    }

    public String getStatusModule() {
        return statusModule;
    }

    public double getHighDelayThreshold() {
        return highDelayThreshold;
    }

    public double getHighRateThreshold() {
        return highRateThreshold;
    }

    public double getLowDelayThreshold() {
        return lowDelayThreshold;
    }

    public double getLowRateThreshold() {
        return lowRateThreshold;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public int getShowInterval() {
        return showInterval;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }
}
