/*
 * Holds the remote "watermark" config: a flag that switches the Wi-Fi entry on the camera screen
 * and a list of watermark strings. ConfigManager hands JSON to onLoad and onUpdate, and both
 * rebuild the fields through parseJson. The static getters fall back to a fresh default instance
 * when no config has been loaded, which gives an empty list and a disabled flag.
 */
package com.zenvirel.watermark.config;

import android.content.Context;
import android.text.TextUtils;

import config.AbstractConfig;
import config.ConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WmConfig extends AbstractConfig {

    public List<String> watermarks;

    public int wifiConnect;

    public WmConfig(Context context) {
        super(context);
        // Starts as an empty fixed-size list so getWatermarks never returns null before any JSON
        // arrives.
        watermarks = Arrays.asList();
    }

    public static List<String> getWatermarks(Context context) {
        ConfigManager configManager = ConfigManager.getInstance(context);
        WmConfig config = configManager.getConfig(WmConfig.class);
        if (config == null) {
            config = new WmConfig(context);
        }
        return config.watermarks;
    }

    public static boolean isWifiConnectEnabled(Context context) {
        ConfigManager configManager = ConfigManager.getInstance(context);
        WmConfig config = configManager.getConfig(WmConfig.class);
        if (config == null) {
            config = new WmConfig(context);
        }
        // Only the value 1 enables the entry; a missing "wifi_connect" key parses as 0 and
        // disables it.
        return config.wifiConnect == 1;
    }

    @Override
    public void onLoad(JSONObject jsonObject) {
        parseJson(jsonObject);
    }

    @Override
    public void onUpdate(JSONObject jsonObject) {
        parseJson(jsonObject);
    }

    /**
     * Example:
     * {"wifi_connect":1,"group":[{"id":"chunjie","wms":["a","b"]},{"id":"x","wms":["c"]}]} yields
     * wifiConnect 1 and watermarks [a, b], because groups whose id is not "chunjie" are skipped. A
     * null object leaves both fields as they were.
     */
    public final void parseJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        wifiConnect = jsonObject.optInt("wifi_connect", 0);
        List<String> results = new ArrayList<>();
        JSONArray chunjieGroup = jsonObject.optJSONArray("group");
        if (chunjieGroup != null && chunjieGroup.length() > 0) {
            for (int i = 0; i < chunjieGroup.length(); i++) {
                JSONObject s = chunjieGroup.optJSONObject(i);
                if (TextUtils.equals("chunjie", s.optString("id"))) {
                    JSONArray wms = s.optJSONArray("wms");
                    if (wms != null && wms.length() > 0) {
                        for (int index = 0; index < wms.length(); index++) {
                            results.add(wms.optString(index));
                        }
                    }
                }
            }
        }

        // The list is replaced as a whole, so an update that has no matching group clears the
        // watermarks from earlier loads.
        watermarks = results;
    }
}
