/*
 * Holds scan and cleaning settings whose built-in defaults a JSON object can override key by key.
 * getInstance asks ConfigManager for its registered instance. When there is none, it returns a
 * fresh object carrying only the defaults; that object is not stored, so each such call builds a
 * new one. onLoad and onUpdate both go through parseJson.
 */
package com.ralvetix.config;

import android.content.Context;

import configcenter.BaseConfig;
import configcenter.ConfigManager;

import org.json.JSONObject;

import appcore.AppContextHolder;

public class CleanGarbageConfig extends BaseConfig {
    /**
     * The two text defaults below also contain the digit 8. A server value for intervalSilentScan
     * does not change those texts.
     */
    public int intervalSilentScan = 8;
    public boolean silentScanSwitch = true;
    public String silentScanContentPop = "开启后，我们会在后台加载最新的垃圾清理配置，" +
            "在后台活跃时进行预扫描与分类，扫描频次大于等于8小时，以大幅降低您的垃圾扫描耗时。";
    public String silentScanContentSet = "开启后，将会在后台活跃时进行预扫描与分类，扫描频次大于等于8小时";
    public int intervalCleanFinish = 10;
    public int intervalCacheGarbage = 8;
    public int duringScanAnim = 3;
    public int duringCleanAnim = 3;

    public static CleanGarbageConfig getInstance() {
        ConfigManager configManager = ConfigManager.getInstance(AppContextHolder.getAppContext());
        CleanGarbageConfig cleanGarbageConfig = configManager.getConfig(CleanGarbageConfig.class);
        // A null result means ConfigManager holds no instance. The fallback ensures callers never
        // receive null.
        if (cleanGarbageConfig == null) {
            cleanGarbageConfig = new CleanGarbageConfig(AppContextHolder.getAppContext());
        }

        return cleanGarbageConfig;
    }

    public int getDuringCleanAnim() {
        return duringCleanAnim;
    }

    public int getDuringScanAnim() {
        return duringScanAnim;
    }

    public int getIntervalCacheGarbage() {
        return intervalCacheGarbage;
    }

    public int getIntervalCleanFinish() {
        return intervalCleanFinish;
    }

    public int getIntervalSilentScan() {
        return intervalSilentScan;
    }

    public String getSilentScanContentPop() {
        return silentScanContentPop;
    }

    public boolean isSilentScanSwitch() {
        return silentScanSwitch;
    }

    public CleanGarbageConfig(Context context) {
        super(context);
    }

    @Override
    public void onLoad(JSONObject jsonObject) {
        parseJson(jsonObject);
    }

    @Override
    public void onUpdate(JSONObject jsonObject) {
        parseJson(jsonObject);
    }

    /**
     * A null jsonObject (no value stored yet) keeps the defaults. Absent keys keep their current
     * values, so an update changes only the keys it carries.
     */
    public final void parseJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each key falls back to the field's current value, so two updates that carry different
        // keys add up rather than reset each other.
        intervalSilentScan = jsonObject.optInt("intervalSilentScan", intervalSilentScan);
        silentScanSwitch = jsonObject.optBoolean("silentScanSwitch", silentScanSwitch);
        silentScanContentPop = jsonObject.optString("silentScanContentPop", silentScanContentPop);
        silentScanContentSet = jsonObject.optString("silentScanContentSet", silentScanContentSet);
        intervalCleanFinish = jsonObject.optInt("intervalCleanFinish", intervalCleanFinish);
        intervalCacheGarbage = jsonObject.optInt("intervalCacheGarbage", intervalCacheGarbage);
        duringScanAnim = jsonObject.optInt("duringScanAnim", duringScanAnim);
        duringCleanAnim = jsonObject.optInt("duringCleanAnim", duringCleanAnim);
    }
}
