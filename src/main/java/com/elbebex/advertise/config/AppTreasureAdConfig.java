/*
 * Holds the settings for one fixed app-store style ad: a whole switch, an ad count, a second
 * switch, display texts, image and download URLs, package names and an app-info JSON string.
 * AdVertiseApp registers this class with ConfigManager under aio_wifilist_ad, and getInstance
 * returns the held instance or a fresh one with the field defaults. onLoad and onUpdate both run
 * parseJson, which overwrites a field only when its key is present and keeps the current value
 * otherwise. The AdConfigSpec scheduling methods return fixed values and never read the JSON.
 */
package com.elbebex.advertise.config;

import android.content.Context;

import ci.ConfigManager;

import com.elbebex.adsdk.config.AbstractAdsConfig;

import org.json.JSONObject;

import vh.AppContextHolder;

import ze.AdConfigSpec;

public class AppTreasureAdConfig extends AbstractAdsConfig implements AdConfigSpec {
    /**
     * isWholeSwitchOn treats only 1 as on, but getWholeSwitch returns the raw number. A value of
     * 2, for example, is off for the first and passed through unchanged by the second.
     */
    public int wholeSwitch = 0; // 总开关
    /**
     * Returned as-is by getWifiListAdNum with no bounds, so a zero or negative config value
     * reaches callers unchanged.
     */
    public int wifiListAdNum = 8; // wifi列表广告数量
    public int tencentSwitch = 0; // 腾讯开关
    public String imgUrl = "http://img.example/wk003/M00/9F/79/CgIagWLCYJOAUtPIAAA09serYbk467.png"; // 图片URL
    public String title = "应用宝"; // 标题
    public String text = "腾讯旗下手机应用商店"; // 文案
    public String downloadNolUrl = "https://download.sj.qq.com/upload/connAssitantDownload/upload/MobileAssistant_1.apk";
    public String downloadSafUrl = "";
    public String deeplinkUrl = ""; // Deeplink
    public String developerText = "开发者：示例企业甲"; // 开发者
    public String versionText = "版本号：5.2.3"; // 版本号
    public String downloadPkg = "com.tencent.android.qqdownloader";
    public String downloadPkgSaf = "com.wandoujia.phoenix2";
    /**
     * Default app-info JSON text. parseJson replaces it with the text of the dnla key whether that
     * value is a JSON object or a plain string.
     */
    public String dnlaJson = "{  \"appName\": \"万能清理管家\",  \"developer\": \"示例企业乙\",  \"privacy\": \"https://privacy.example/apps-static/cleanmaster/a/privacy/cn.html\",  \"version\": \"1.0.6\",  \"perms\": [    {      \"name\": \"修改或删除存储卡中的内容\",      \"desc\": \"允许应用修改或删除存储卡上的照片、媒体内容和文件\"    },    {      \"name\": \"读取存储卡中的内容\",      \"desc\": \"允许应用读取存储卡上的照片、媒体内容和文件\"    },    {      \"name\": \"访问确切位置信息（使用 GPS 和网络进行定位）\",      \"desc\": \"允许应用基于GPS、基站、 Wi-Fi 等网络源获取位置信息。这可能会增加耗电量\"    },    {      \"name\": \"访问大致位置信息（使用网络进行定位）\",      \"desc\": \"允许应用基于基站、 Wi-Fi 等网络源获取位置信息\"    },    {      \"name\": \"查找设备上的帐号\",      \"desc\": \"允许应用获取设备已安装应用的帐户列表\"    },    {      \"name\": \"电话\",      \"desc\": \"允许应用读取设备通话状态和识别码\"    }  ]}";

    public static AppTreasureAdConfig getInstance() {
        AppTreasureAdConfig c = ConfigManager.of(AppContextHolder.getContext())
                .get(AppTreasureAdConfig.class);
        // When ConfigManager holds no instance, callers get a new one carrying the field defaults,
        // so this never returns null.
        return c != null ? c : new AppTreasureAdConfig(AppContextHolder.getContext());
    }

    public AppTreasureAdConfig(Context ctx) {
        super(ctx);
    }

    @Override
    public int getWholeSwitch(String placementId) {
        // placementId is ignored; every placement sees the same switch value.
        return wholeSwitch;
    }

    @Override
    public boolean isPlacementSupported(String placementId) {
        // Reports no placement as supported, whatever the id.
        return false;
    }

    /**
     * 一对多请求数量
     */
    @Override
    public int getOnetoMultiNum(String placementId) {
        return 0;
    }

    /**
     * 竞价排序策略
     */
    @Override
    public String getParallelStrategy(String placementId, String adType) {
        return "";
    }

    /**
     * 广告渠道广告加载耗时配置，单位秒
     */
    @Override
    public long getOverdueTime(int adType) {
        // 120 seconds for every ad type; there is no config key for it.
        return 120;
    }

    /**
     * 响应超时时间，单位毫秒
     */
    @Override
    public long getResponseTimeout() {
        // Fixed at 0; no config key sets it.
        return 0;
    }

    /**
     * 权重高配
     */
    @Override
    public double getHighWeight() {
        return 2.5;
    }

    /**
     * 优先缓存策略
     */
    @Override
    public int getPriorityCacheSize(String placementId, String adType) {
        return 1;
    }

    /**
     * 缓存策略触发时间差, 单位毫秒
     */
    @Override
    public int getPriorityDelayTime() {
        return 1000;
    }
    /**
     * 普通广告是否使用高配权重优先
     */
    @Override
    public boolean isNormalUseHighClose() {
        return false;
    }

    public int getWifiListAdNum() {
        return wifiListAdNum;
    }

    public boolean isWholeSwitchOn() {
        return wholeSwitch == 1;
    }

    public boolean isTencentOn() {
        return tencentSwitch == 1;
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
        // A null payload leaves every field as it was.
        if (json == null) return;
        // Each opt call falls back to the field's current value, so a partial update changes only
        // the keys it carries. For example, {"tencent":1} changes only tencentSwitch.
        this.wholeSwitch = json.optInt("whole_switch", this.wholeSwitch);
        this.wifiListAdNum = json.optInt("wifilistad_num", this.wifiListAdNum);
        this.tencentSwitch = json.optInt("tencent", this.tencentSwitch);
        this.imgUrl = json.optString("img_url", this.imgUrl);
        this.title = json.optString("title", this.title);
        this.text = json.optString("text", this.text);
        this.downloadNolUrl = json.optString("download_nol_url", this.downloadNolUrl);
        this.downloadSafUrl = json.optString("download_saf_url", this.downloadSafUrl);
        this.deeplinkUrl = json.optString("deeplink_url", this.deeplinkUrl);
        this.dnlaJson = json.optString("dnla", this.dnlaJson);
        // dnla is read twice: as text for dnlaJson, and as an object for version and developer. If
        // dnla is a plain string, optJSONObject returns null and both display texts keep their
        // values.
        JSONObject dnla = json.optJSONObject("dnla");
        if (dnla != null) {
            this.versionText = dnla.optString("version", this.versionText);
            this.developerText = dnla.optString("developer", this.developerText);
        }
        this.downloadPkg = json.optString("downloadPkg", this.downloadPkg);
        this.downloadPkgSaf = json.optString("downloadPkgSaf", this.downloadPkgSaf);
    }

}
