/*
 * Reads the page_banner section of a config object into a BannerConfig that holds a switch, a
 * picture URL, a URL type, a page URL, an intent URI and a version name. The initial load and
 * later updates both go through parseJson, which overwrites every banner field whenever the
 * section is present.
 */
package com.elbebex.idcamera.config;

import android.content.Context;

import org.json.JSONObject;

import ci.BaseConfig;

import r5.LogUtils;

import sn.Logger;

public class IDNormDownloadConfig extends BaseConfig {
    public BannerConfig banner = new BannerConfig();


    public IDNormDownloadConfig(Context context) {
        super(context);
    }

    @Override
    public void onLoad(JSONObject obj) {
        parseJson(obj);
    }

    @Override
    public void onUpdate(JSONObject obj) {
        this.parseJson(obj);
    }

    public final void parseJson(JSONObject result) {
        if (result == null) {
            return;
        }
        try {
            Logger.debug("IDNormDownloadConfig, parseJson " + result.toString());
            // Without a page_banner object, the banner keeps whatever values it already had.
            JSONObject jsonObj = result.optJSONObject("page_banner");
            if (jsonObj == null) {
                return;
            }

            // These fallbacks match the field initializers in BannerConfig, so a key missing from
            // an update resets that field to its default instead of keeping the earlier value.
            this.banner.setIntentUri(jsonObj.optString("intent_uri", "intent://app.example/wifi.intent.action.ID_CAMERA_NORM?openstyle=200#Intent;scheme=clba;package=com.example.idcamera;end"));
            this.banner.setSwitchStatus(jsonObj.optInt("switch", 0));
            // picurl has no fallback here and becomes an empty string when absent.
            this.banner.setPicUrl(jsonObj.optString("picurl"));
            this.banner.setUrlType(jsonObj.optInt("urlType", 0));
            this.banner.setUrl(jsonObj.optString("url", "https://static.example/apps-static/idphoto/index.html"));
            this.banner.setVersionName(jsonObj.optString("versionName", "1.0.0"));
        } catch (Exception e) {
            LogUtils.error("Parse Json Exception:" + e.getMessage());
        }
    }

    /**
     * Inner class, so each instance belongs to its enclosing config; the setters only assign
     * fields.
     */
    public class BannerConfig {
        public int switchStatus;
        public String picUrl;
        public int urlType;
        public String url = "https://static.example/apps-static/idphoto/index.html";
        public String intentUri = "intent://app.example/wifi.intent.action.ID_CAMERA_NORM?openstyle=200#Intent;scheme=clba;package=com.example.idcamera;end";
        public String versionName = "1.0.0";

        public void setSwitchStatus(int switchStatus) {
            this.switchStatus = switchStatus;
        }

        public void setIntentUri(String intentUri) {
            this.intentUri = intentUri;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlType(int urlType) {
            this.urlType = urlType;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
