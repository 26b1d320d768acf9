/*
 * Holds download-screen settings: a limit on recent items and a JSON list of tabs, both with
 * built-in defaults that parseJson can overwrite from a config object. getTabs turns the tab JSON
 * into LabelCounter objects on first use and caches them in tabs. Each tab's title becomes the
 * label, and its numeric type is carried in the count field.
 */
package com.elbebex.download.config;

import android.content.Context;

import com.elbebex.juven.host.config.ShopBaseConfig;

import app.AppContext;

import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils;
import util.Logger;

import app.util.JsonHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.badge.LabelCounter;

public class DownloadConfig extends ShopBaseConfig {

    public int maxRecentCount = 10;

    public String tabsJson = "[{\"title\":\"全部\",\"type\":1},{\"title\":\"视频\",\"type\":2},"
            + "{\"title\":\"图片\",\"type\":3},{\"title\":\"文档\",\"type\":4}]";

    public List<LabelCounter> tabs = new ArrayList<>();

    public static DownloadConfig getInstance() {
        // When the base config lookup yields null, a new instance on the application context is
        // returned. It is not stored here, so each such call builds another one with default
        // values.
        DownloadConfig downloadConfig = getConfig(DownloadConfig.class);
        if (downloadConfig == null) {
            downloadConfig = new DownloadConfig(AppContext.get());
        }
        return downloadConfig;
    }

    public DownloadConfig(Context context) {
        super(context);
    }

    public int getMaxRecentCount() {
        return maxRecentCount;
    }

    public List<LabelCounter> getTabs() {
        // The list is built only while tabs is empty; once it is filled, later changes that
        // parseJson makes to tabsJson do not reach it.
        if (CollectionUtils.isEmpty(tabs)) {
            JSONArray jsonArray = JsonHelper.parseArray(tabsJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                LabelCounter labelCounter = new LabelCounter();
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    labelCounter.setLabel(jsonObject.optString("title", ""));
                    labelCounter.setCount(jsonObject.optInt("type", 0));
                } catch (JSONException e) {
                    Logger.error(e.getMessage());
                }
                tabs.add(labelCounter);
            }
        }
        return tabs;
    }

    @Override
    public void parseJson(JSONObject data) {
        maxRecentCount = data.optInt("recent_maxcount", maxRecentCount);
        // A missing recent_maxcount keeps the current value, while a missing tabs_list resets the
        // JSON to the four default tabs with types 1 to 4.
        tabsJson = data.optString("tabs_list", "[{\"title\":\"全部\",\"type\":1},{\"title\":\"视频\",\"type\":2},{\"title\":\"图片\",\"type\":3},{\"title\":\"文档\",\"type\":4}]");
    }
}
