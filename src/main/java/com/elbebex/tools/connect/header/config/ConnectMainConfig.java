package com.elbebex.tools.connect.header.config;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import appcontext.AppContext;

import com.elbebex.tools.clean.alone.R;

import ci.BaseConfig;
import config.ConfigManager;

/**
 * The "connect_main_config" config of the connect page's header: where each state of the network
 * leads (action and module, for normal, low and high), the delay and quality bands of the low and
 * high states (a band applies once the config sets it), how often the benefit shows, and the range
 * of the benefit value; and the texts and icons of the card's button in each state, how long the
 * network check runs, and the list item (with the sub item of each state) that the card points at.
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
    public String module = "";
    public String buttonText;
    public String reserveButtonText;
    public String perfText;
    public String tooMuchText;
    public String certText;
    public String weakText;
    public String connectedIconUrl = "";
    public String perfIconUrl = "";
    public String tooMuchIconUrl = "";
    public String certIconUrl = "";
    public String weakIconUrl = "";
    public long delayTime = 3000;
    public String targetKey = "";
    /** Display type of the card to the id of the sub item of the target list item. */
    public Map<Integer, Integer> subPositions;

    public ConnectMainConfig(Context context) {
        super(context);
        buttonText = context.getString(R.string.connect_main_access_now);
        reserveButtonText = context.getString(R.string.connect_main_reserve_access_now);
        perfText = context.getString(R.string.connect_main_perf_now);
        tooMuchText = context.getString(R.string.connect_main_too_much_equip_check);
        certText = context.getString(R.string.connect_main_button_cert);
        weakText = context.getString(R.string.connect_main_button_signal);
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
        module = json.optString("module", module);
        buttonText = json.optString("button_text", buttonText);
        reserveButtonText = json.optString("reserve_button_text", reserveButtonText);
        perfText = json.optString("perf_text", perfText);
        tooMuchText = json.optString("too_much_text", tooMuchText);
        certText = json.optString("cert_text", certText);
        weakText = json.optString("weak_text", weakText);
        connectedIconUrl = json.optString("connected_icon", connectedIconUrl);
        perfIconUrl = json.optString("perf_icon", perfIconUrl);
        tooMuchIconUrl = json.optString("too_much_icon", tooMuchIconUrl);
        certIconUrl = json.optString("cert_icon", certIconUrl);
        weakIconUrl = json.optString("weak_icon", weakIconUrl);
        delayTime = json.optLong("delay_time", delayTime);
        targetKey = json.optString("target_key", targetKey);
        JSONObject positions = json.optJSONObject("sub_positions");
        if (positions != null) {
            subPositions = new HashMap<>();
            for (Iterator<String> keys = positions.keys(); keys.hasNext(); ) {
                String key = keys.next();
                subPositions.put(Integer.parseInt(key), positions.optInt(key));
            }
        }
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

    public String module() {
        return module;
    }

    public String buttonText() {
        return buttonText;
    }

    public String reserveButtonText() {
        return reserveButtonText;
    }

    public String perfText() {
        return perfText;
    }

    public String tooMuchText() {
        return tooMuchText;
    }

    public String certText() {
        return certText;
    }

    public String weakText() {
        return weakText;
    }

    public String connectedIconUrl() {
        return connectedIconUrl;
    }

    public String perfIconUrl() {
        return perfIconUrl;
    }

    public String tooMuchIconUrl() {
        return tooMuchIconUrl;
    }

    public String certIconUrl() {
        return certIconUrl;
    }

    public String weakIconUrl() {
        return weakIconUrl;
    }

    public long delayTime() {
        return delayTime;
    }

    public String targetKey() {
        return targetKey;
    }

    public Map<Integer, Integer> subPositions() {
        return subPositions;
    }
}
