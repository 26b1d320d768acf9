package com.ralvetix.push.config;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import appcontext.AppContext;

import ci.BaseConfig;
import config.ConfigManager;
import content.cache.ContentItem;

/**
 * The "local_push_config" config of the local pushes: whether they are on, the serial number of
 * the config, how many may show a day (timeSlot) and how long apart (expireMs, in seconds), the
 * hours since the last push, and the contents to pick from. Off until the config turns it on.
 */
public class LocalPushConfigV2 extends BaseConfig {
    public boolean enabled;
    public boolean pushEnabled;
    public boolean sendNow;
    public String serialNum = "";
    public int intervalHours;
    public int timeSlot;
    public long expireMs;
    public ArrayList<ContentItem> contentList = new ArrayList<>();

    public LocalPushConfigV2(Context context) {
        super(context);
    }

    /** The registered config, or one with the defaults. */
    public static LocalPushConfigV2 instance() {
        Context context = AppContext.get();
        LocalPushConfigV2 config = ConfigManager.getInstance(context).getConfig(LocalPushConfigV2.class);
        return config != null ? config : new LocalPushConfigV2(context);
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
        enabled = json.optBoolean("enabled", enabled);
        pushEnabled = json.optBoolean("pushEnabled", pushEnabled);
        sendNow = json.optBoolean("sendNow", sendNow);
        serialNum = json.optString("serialNum", serialNum);
        intervalHours = json.optInt("intervalHours", intervalHours);
        timeSlot = json.optInt("timeSlot", timeSlot);
        expireMs = json.optLong("expireMs", expireMs);
        JSONArray contents = json.optJSONArray("contentList");
        if (contents != null) {
            ArrayList<ContentItem> list = new ArrayList<>();
            for (int i = 0; i < contents.length(); i++) {
                JSONObject c = contents.optJSONObject(i);
                if (c == null) {
                    continue;
                }
                ContentItem item = new ContentItem();
                item.setType(c.optInt("type", 1));
                item.setDescription(c.optString("description", null));
                item.setTitle(c.optString("title", null));
                item.setSubtitle(c.optString("subtitle", null));
                item.setImageUrl(c.optString("imageUrl", null));
                item.setButtonText(c.optString("buttonText", null));
                item.setTag(c.optString("tag", null));
                list.add(item);
            }
            contentList = list;
        }
    }
}
