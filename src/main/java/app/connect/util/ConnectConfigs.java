/*
 * Reads remote switches and strings for the connect screens from ConfigManager. Each method
 * fetches one named JSON config through the app context and falls back to a built-in default when
 * the config is missing, the key is absent or anything throws. Exceptions are logged and
 * swallowed, so every method returns a usable value. The methods are independent, except that
 * getAdapterLimit consults isShowMoreEnabled on the compat path, and isAqueryEnabled and
 * isPullQueryEnabled both read the "aquery" config.
 */
package app.connect.util;

import android.text.TextUtils;

import bluefay.support.annotation.NonNull;

import app.wifi.ScreenUtils;

import config.ConfigManager;

import compat.CompatUtil;

import org.json.JSONObject;

import logging.Logger;

import core.AppContextHolder;

/**
 * 联网入口处理，一些配置化项
 */

public class ConnectConfigs {

    /**
     * 是否开启无列表开关：53464
     */
    public static boolean isNoListEnabled() {
        boolean res = true;
        try {
            JSONObject jsonObject = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfigJson("nolist_request");
            // The switch is a comma-separated list of groups; with the default "B,B" every device
            // lands in group B and the feature stays on.
            String switchValue = "B,B";
            if (jsonObject != null) {
                switchValue = jsonObject.optString("switch", switchValue);
            }

            String[] split = switchValue.split(",");
            String aid = AppContextHolder.getServer().getDeviceId();
            // Buckets the device by its id hash. For "A,B", a hash of 7 gives 7 % 2 = 1, which
            // picks "B" and returns true; a hash of 4 picks "A" and returns false. The same device
            // id always maps to the same slot.
            int index = Math.abs(aid.hashCode()) % split.length;
            String split_group = split[index];

            if ("A".equals(split_group)) {
                res = false;
            } else if ("B".equals(split_group)) {
                // Any group other than A or B leaves the initial true in place, as does any
                // exception thrown while reading the switch or the device id.
                res = true;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        Logger.debug("enable53464:" + res);
        return res;

    }

    /**
     * 获取applywifi配置的页面地址
     */
    public static String getApplyWifiUrl(@NonNull String defaultUrl) {
        String url = defaultUrl;
        try {
            JSONObject jsonObject = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfigJson("applywifi");
            if (jsonObject != null) {
                // An absent "url" key keeps the caller's default.
                url = jsonObject.optString("url", url);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        Logger.debug("xxxx....getApplyWiFiUrl  : " + url);
        return url;
    }

    public static boolean isAqueryEnabled(String key) {
        // An empty or null key answers false without reading the config.
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        boolean res = false;
        try {
            JSONObject jsonObject = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfigJson("aquery");
            if (jsonObject != null) {
                // A missing key reads as false.
                res = jsonObject.optBoolean(key);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return res;
    }


    /**
     * 是否开启联网转菊花新样式
     */
    public static boolean isNewConnectTurnOpen() {
        int isopen = 0;
        try {
            JSONObject json = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfigJson("newconnectturn");
            String turnStrVal = null;
            if (json != null) {
                turnStrVal = json.optString("isopen");
            }
            // The flag is stored as a string. An absent key gives "" and therefore 0, and a
            // non-numeric value makes parseInt throw, leaving isopen at 0, so only a numeric
            // non-zero value turns it on.
            isopen = !TextUtils.isEmpty(turnStrVal) ? Integer.parseInt(turnStrVal) : 0;
        } catch (Exception e) {
            Logger.error(e);
        }

        return isopen != 0;
    }

    /**
     * 获取List里最大限制数
     */
    public static double getAdapterLimit() {

        // On the compat path the limit is a fractional item count instead of the configured one:
        // 4.75 by default, and 3.75 when the screen width is at most 1920 and isShowMoreEnabled
        // returns false.
        if (CompatUtil.isEnabled()) {
            int width = ScreenUtils.getScreenWidth(AppContextHolder.getAppContext());
            double item = 4.75;
            if (width <= 1920) {
                if (!isShowMoreEnabled()) {
                    item = 3.75D;
                }
            }
            Logger.debug("xxxx....items == " + item);
            return item;
        }
        int adapter_limit = 5;
        try {
            JSONObject jsonObject = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfigJson("conrevision");
            if (jsonObject != null) {
                adapter_limit = jsonObject.optInt("aplist", adapter_limit);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        // Clamps the configured value to 3..6, so "aplist": 8 becomes 6 and 1 becomes 3; without
        // config the default is 5.
        if (adapter_limit < 3) {
            adapter_limit = 3;
        }
        if (adapter_limit > 6) {
            adapter_limit = 6;
        }
        Logger.debug("adapter_limit:" + adapter_limit);
        return (double) adapter_limit;
    }

    /**
     * 获取是否展示置顶文案
     */
    public static boolean isTopShowOff() {
        String topshow = "0";
        try {
            JSONObject jsonObject = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfigJson("conui");
            if (jsonObject != null) {
                topshow = jsonObject.optString("topshow", topshow);
            }

        } catch (Exception e) {
            Logger.error(e);
        }
        // True when "topshow" is "0" or absent; any other string yields false.
        return "0".equals(topshow);
    }

    /**
     * 新列表添加WiFi信号后是否重新执行一键查看详情的query
     */
    public static boolean isPullQueryOff() {
        String pullquery = "0";
        try {
            JSONObject jsonObject = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfigJson("qryall");
            if (jsonObject != null) {
                pullquery = jsonObject.optString("pullqry", pullquery);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        // Same rule as isTopShowOff: true only for "0" or a missing "pullqry".
        return "0".equals(pullquery);
    }

    /**
     * 是否包含更多页
     */
    public static boolean isShowMoreEnabled() {
        int showMore = 0;
        try {
            JSONObject jsonObject = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfigJson("conrevision");
            if (jsonObject != null) {
                showMore = jsonObject.optInt("smallshow", showMore);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        Logger.debug("xxxx...showMore:" + showMore);
        // True when "smallshow" is 0 or missing; any non-zero value returns false.
        return showMore == 0;
    }

    /**
     * 新联网列表中推广字眼配置
     */
    public static String getPropagateTitle(String defaultValue) {
        // An empty default short-circuits to "" and the config is never read.
        if (TextUtils.isEmpty(defaultValue)) {
            return "";
        }

        String title = defaultValue;
        try {
            JSONObject jsonObject = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfigJson("moreap");
            if (jsonObject != null) {
                title = jsonObject.optString("word", defaultValue);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        Logger.debug("getPropagateTitle : " + title);
        return title;
    }

    /**
     * 获取输入密码弹框 title
     */
    public static String getPasswordDialogTitle(String defaultValue) {
        // As in getPropagateTitle, an empty default returns "" without consulting "nopwd".
        if (TextUtils.isEmpty(defaultValue)) {
            return "";
        }
        String title = defaultValue;
        try {
            JSONObject jsonObject = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfigJson("nopwd");
            if (jsonObject != null) {
                title = jsonObject.optString("title", title);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        Logger.debug("xxxx....getPasswordDialogTitle  : " + title);
        return title;
    }

    /**
     * 获取二次告警提示信息
     */
    public static String getReShareMsg(@NonNull String defVal) {
        String msg = defVal;
        try {
            JSONObject jsonObject = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfigJson("reshare");
            if (jsonObject != null) {
                // Reads the "title" key of the "reshare" config, keeping defVal when the key is
                // absent.
                msg = jsonObject.optString("title", msg);
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        Logger.debug("xxxx....getReShareMsg  : " + msg);
        return msg;

    }

    /**
     * 加密WiFi拉Query总开关
     */
    public static boolean isPullQueryEnabled() {
        boolean res = true;
        try {
            JSONObject jsonObject = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfigJson("aquery");
            if (jsonObject != null) {
                // Unlike isAqueryEnabled, this reads a fixed key and defaults to true, so a
                // missing config or key leaves the feature on.
                res = jsonObject.optBoolean("ispullqery", true);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return res;

    }

}
