package com.elbebex.core.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import config.ConfigReader;

/**
 * The "badge_setting" config: whether the tab and page badges show ("switch", 1 by default) and
 * the tabs that get the timed badges ("tabs", a list of tab names; none by default).
 */
public class BadgeSettingConf {
    public static final String KEY = "badge_setting";
    private static final BadgeSettingConf INSTANCE = new BadgeSettingConf();

    public static BadgeSettingConf getInstance() {
        return INSTANCE;
    }

    public boolean isSwitchOn() {
        return ConfigReader.getInt(KEY, "switch", 1) == 1;
    }

    public List<String> getTabNames() {
        List<String> names = new ArrayList<>();
        JSONObject json = ConfigReader.getJson(KEY);
        JSONArray tabs = json == null ? null : json.optJSONArray("tabs");
        if (tabs != null) {
            for (int i = 0; i < tabs.length(); i++) {
                names.add(tabs.optString(i));
            }
        }
        return names;
    }
}
