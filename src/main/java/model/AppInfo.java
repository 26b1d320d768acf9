package model;

import org.json.JSONObject;

/**
 * One app as the lists of the app show it: an installed app or a configured game (package, name,
 * icon, the user's choices and the acceleration state), or an app offered for download (store
 * details). Every other AppInfo of the app is this one.
 */
public class AppInfo {
    /**
     * The games of the booster: 1 the remote config's default apps, 2 the apps it checks for and
     * the apps the user picks. Other installed apps keep 0.
     */
    public static final int TYPE_DEFAULT_GAME = 1;
    public static final int TYPE_CHECK_GAME = 2;

    public String packageName;
    public String appName;
    public String icon;
    public String desc;
    public int type;
    public String category;
    public long updateTime;
    public long sortTime;
    public long timestamp;
    public boolean selected;
    public boolean fixed;
    public boolean locked;
    public boolean hidden;
    public boolean added;
    public boolean accelerating;

    public String appId;
    public String description;
    public String developer;
    public String version;
    public String versionName;
    public int versionCode;
    public String downloadUrl;
    public long downloadCount;
    public String iconUrl;
    public String tags;
    public long appSize;
    public String md5;
    public float score;

    /**
     * Null for a null object. Keys are the field names.
     */
    public static AppInfo fromJson(JSONObject json) {
        return json == null ? null : new AppInfo().read(json);
    }

    protected AppInfo read(JSONObject json) {
        packageName = json.optString("packageName", null);
        appName = json.optString("appName", null);
        icon = json.optString("icon", null);
        desc = json.optString("desc", null);
        type = json.optInt("type", 0);
        // The config's default apps are the booster's selected games (its white list).
        selected = type == TYPE_DEFAULT_GAME;
        category = json.optString("category", null);
        updateTime = json.optLong("updateTime", 0L);
        fixed = json.optBoolean("fixed", false);
        appId = json.optString("appId", null);
        description = json.optString("description", null);
        developer = json.optString("developer", null);
        version = json.optString("version", null);
        versionName = json.optString("versionName", null);
        versionCode = json.optInt("versionCode", 0);
        downloadUrl = json.optString("downloadUrl", null);
        downloadCount = json.optLong("downloadCount", 0L);
        iconUrl = json.optString("iconUrl", null);
        tags = json.optString("tags", null);
        appSize = json.optLong("appSize", 0L);
        md5 = json.optString("md5", null);
        score = (float) json.optDouble("score", 0);
        return this;
    }

    public boolean isGame() {
        return type == TYPE_DEFAULT_GAME || type == TYPE_CHECK_GAME;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getSortTime() {
        return sortTime;
    }

    public void setSortTime(long sortTime) {
        this.sortTime = sortTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Checked is the selection the list shows.
     */
    public void setChecked(boolean checked) {
        this.selected = checked;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setIsLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setIsHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isAccelerating() {
        return accelerating;
    }

    public void setAccelerating(boolean accelerating) {
        this.accelerating = accelerating;
    }

    public void setAccStatus(boolean accelerating) {
        this.accelerating = accelerating;
    }

    public String getAppId() {
        return appId;
    }

    public String getDescription() {
        return description;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTags() {
        return tags;
    }

    public long getAppSize() {
        return appSize;
    }

    public String getMd5() {
        return md5;
    }

    public float getScore() {
        return score;
    }

    /**
     * One entry per package: two entries of the same package are the same app.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppInfo)) {
            return false;
        }
        String other = ((AppInfo) o).packageName;
        return packageName == null ? other == null : packageName.equals(other);
    }

    @Override
    public int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }
}
