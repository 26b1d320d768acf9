package model;

import org.json.JSONObject;

/**
 * The header of a dynamic list page: the app name it shows, whether the score shows (home) and
 * which entrances show (Mine: settings icon, settings title, VIP entrance). listmodel.PageInfo and
 * listitem.HomeConfig are this class.
 */
public class PageInfo {
    private String appName;
    private boolean showScore;
    private boolean settingVisible;
    private boolean settingTopVisible;
    private boolean vipVisible;

    /** The header fields of a page's JSON; each is off when absent. */
    public static PageInfo fromJson(JSONObject json) {
        PageInfo info = new PageInfo();
        if (json != null) {
            info.appName = json.optString("appName", null);
            info.showScore = json.optBoolean("showScore", false);
            info.settingVisible = json.optBoolean("settingVisible", false);
            info.settingTopVisible = json.optBoolean("settingTopVisible", false);
            info.vipVisible = json.optBoolean("vipVisible", false);
        }
        return info;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isShowScore() {
        return showScore;
    }

    public boolean isSettingVisible() {
        return settingVisible;
    }

    public boolean isSettingTopVisible() {
        return settingTopVisible;
    }

    public boolean isVipVisible() {
        return vipVisible;
    }
}
