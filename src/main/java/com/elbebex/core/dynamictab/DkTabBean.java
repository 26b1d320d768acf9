package com.elbebex.core.dynamictab;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import dyntab.DynTabCache;

/**
 * One tab of the home screen as the tab config names it ("tabs" of tab_setting or of the bundled
 * wk_main_tab_config.json): tag, fragment class, API range, icons (URLs of the normal, pressed and
 * themed pressed images), name and its colours, badge and pop text; "ext" holds further strings
 * (taichiKey, taichiValue).
 */
public class DkTabBean {
    public String ftTag;
    public String ftClass;
    public int minSdk;
    public int maxSdk;
    public String tabBu;
    public String iconNormal;
    public String iconPressed;
    public String iconPressedRed;
    public String iconPressedGrey;
    public String nameCn;
    public String nameNormalColor;
    public String namePressedColor;
    /** -1 dot, 0 none, 1 count, 2 text. */
    public int badgeNum;
    public String badgeText;
    /** Hours after which a static badge shows again. */
    public long badgeExpires;
    /** 1: the badge count comes from the badges the tab's own pages reported. */
    public int isConnectInternalRed;
    public String popText;
    /** Time (ms) after which the pop text no longer shows; 0 for no limit. */
    public long popExpires;
    public String popBgColor;
    public String popTextColor;
    private JSONObject ext;

    public String optExtString(String key) {
        return ext == null ? "" : ext.optString(key, "");
    }

    public static DkTabBean fromJson(JSONObject json) {
        DkTabBean bean = new DkTabBean();
        bean.ftTag = json.optString("ftTag", "");
        bean.ftClass = json.optString("ftClass", "");
        bean.minSdk = json.optInt("minSdk", 0);
        bean.maxSdk = json.optInt("maxSdk", Integer.MAX_VALUE);
        bean.tabBu = json.optString("tabBu", "");
        bean.iconNormal = json.optString("iconNormal", "");
        bean.iconPressed = json.optString("iconPressed", "");
        bean.iconPressedRed = json.optString("iconPressedRed", "");
        bean.iconPressedGrey = json.optString("iconPressedGrey", "");
        bean.nameCn = json.optString("nameCn", "");
        bean.nameNormalColor = json.optString("nameNormalColor", "");
        bean.namePressedColor = json.optString("namePressedColor", "");
        bean.badgeNum = json.optInt("badgeNum", 0);
        bean.badgeText = json.optString("badgeText", "");
        bean.badgeExpires = json.optLong("badgeExpires", -1);
        bean.isConnectInternalRed = json.optInt("isConnectInternalRed", 0);
        bean.popText = json.optString("popText", "");
        bean.popExpires = json.optLong("popExpires", 0);
        bean.popBgColor = json.optString("popBgColor", "");
        bean.popTextColor = json.optString("popTextColor", "");
        bean.ext = json.optJSONObject("ext");
        return bean;
    }

    /**
     * The tabs of the config's "tabs" array, in order. Tabs from the config server (fromServer)
     * get their icon images fetched into the tab icon cache when they are not there yet.
     */
    public static List<DkTabBean> getTabBeanListFromJson(JSONObject json, boolean fromServer) {
        List<DkTabBean> list = new ArrayList<>();
        JSONArray tabs = json == null ? null : json.optJSONArray("tabs");
        if (tabs == null) {
            return list;
        }
        for (int i = 0; i < tabs.length(); i++) {
            JSONObject item = tabs.optJSONObject(i);
            if (item == null) {
                continue;
            }
            DkTabBean bean = fromJson(item);
            if (fromServer) {
                DynTabCache.fetchIcons(bean);
            }
            list.add(bean);
        }
        return list;
    }
}
