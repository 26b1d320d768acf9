package jv;

import org.json.JSONObject;

/**
 * A newer version of the app: its code, name, where to get it and what changed.
 */
public class UpdateInfo {
    public int versionCode;
    public String versionName;
    public String url;
    public String desc;

    /** Null for a null object or one without a version code. */
    public static UpdateInfo fromJson(JSONObject json) {
        if (json == null || json.optInt("versionCode", 0) <= 0) {
            return null;
        }
        UpdateInfo info = new UpdateInfo();
        info.versionCode = json.optInt("versionCode");
        info.versionName = json.optString("versionName", "");
        info.url = json.optString("url", "");
        info.desc = json.optString("desc", "");
        return info;
    }
}
