/*
 * Holds the tunables for the network-acceleration screen. getConfig returns the instance
 * ConfigManager gives for this class, or a new one with the field defaults when that is null.
 * onLoad and onUpdate both copy JSON values into the fields.
 */
package com.elbebex.wifitools.netacc;

import android.content.Context;

import config.AbstractConfig;
import config.ConfigManager;

import org.json.JSONObject;

import core.AppContextHolder;

public class NetAccConfig extends AbstractConfig {
    public int number = 3;
    public int oneTime = 1;
    /**
     * In seconds; NetAccActivity multiplies it by 1000 and divides by 4 for its step delay.
     */
    public int speedUpTime = 5;

    public NetAccConfig(Context context) {
        super(context);
    }

    public static NetAccConfig getConfig() {
        ConfigManager cfgList = ConfigManager.getInstance(AppContextHolder.getAppContext());
        NetAccConfig config = cfgList.getConfig(NetAccConfig.class);
        if (config == null) {
            config = new NetAccConfig(AppContextHolder.getAppContext());
        }
        return config;
    }
    public int getSpeedUpTime(){
        return speedUpTime;
    }
    @Override
    public void onLoad(JSONObject json) {
        parseJson(json);
    }

    @Override
    public void onUpdate(JSONObject json) {
        parseJson(json);
    }

    public final void parseJson(JSONObject json) {
        // A null object keeps the current values, but any key missing from a non-null object
        // resets its field to the default, e.g. an update without speeduptime sets it back to 5.
        if (json == null) {
            return;
        }
        number = json.optInt("number", 3);
        oneTime = json.optInt("onetime", 1);
        speedUpTime = json.optInt("speeduptime", 5);

    }
}
