/*
 * Holds home screen subtitles, score weights and size bounds, each with a default that a JSON
 * object can override. getInstance returns the instance registered in ConfigManager, or a new
 * default-only object that is not stored anywhere. onLoad and onUpdate both call parseJson, which
 * changes a field only when its key is present.
 */
package com.ralvetix.config;

import android.content.Context;

import configcenter.BaseConfig;
import configcenter.ConfigManager;

import org.json.JSONObject;

import appcore.AppContextHolder;

public class CleanHomeConfig extends BaseConfig {
    /**
     * The {$...} token stays in the text as a literal; this class does not fill it in.
     */
    public String cleanSubtitle = "存储占用{$SD存储使用率}%";
    public String coolSubtitle = "缓解手机发热";
    public String cameraSubtitle = "杜绝偷拍";
    public String accessSubtitle = "卡慢，请加速";
    public String wifiSafeSubtitle = "寻找WiFi最强位置";
    public String safeMainSubtitle = "远离网络劫持";
    public String appManagerSubtitle = "清理不常用的应用";
    /**
     * min_size and max_size are parsed separately, and nothing keeps minSize below maxSize. For
     * example, min_size 5000 with the default max of 3072 is accepted.
     */
    public int minSize = 10;
    public int maxSize = 3072;
    /**
     * The three defaults 40 + 30 + 30 add up to 100. parseJson checks no sum, so server values can
     * total anything.
     */
    public int mainBaseScore = 40;
    public int mainMaxCleanScore = 30;
    public int mainMaxAccessScore = 30;
    public int mainAppUserScore = 2;
    public int mainNoticeScore = 2;
    public int mainLockScore = 2;
    public int mainCleanLimitScore = 48;
    public int mainCleanSizeReduceScore = 48;
    public int mainAccessLimitScore = 24;
    public int memoryGarbageSize = 0;

    public static CleanHomeConfig getInstance() {
        ConfigManager configManager = ConfigManager.getInstance(AppContextHolder.getAppContext());
        CleanHomeConfig cleanHomeConfig = configManager.getConfig(CleanHomeConfig.class);
        // When ConfigManager has none, a default-only object is returned so callers never get
        // null. Updates applied through the manager do not reach that object.
        if (cleanHomeConfig == null) {
            cleanHomeConfig = new CleanHomeConfig(AppContextHolder.getAppContext());
        }

        return cleanHomeConfig;
    }

    public int getMainAccessLimitScore() {
        return mainAccessLimitScore;
    }

    public int getMainBaseScore() {
        return mainBaseScore;
    }

    public int getMainCleanSizeReduceScore() {
        return mainCleanSizeReduceScore;
    }

    public int getMainMaxAccessScore() {
        return mainMaxAccessScore;
    }

    public int getMainMaxCleanScore() {
        return mainMaxCleanScore;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMemoryGarbageSize() {
        return memoryGarbageSize;
    }

    public int getMinSize() {
        return minSize;
    }

    public CleanHomeConfig(Context context) {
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
     * values. The keys here are snake_case, while CleanGarbageConfig reads camelCase keys.
     */
    public final void parseJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A string field is replaced whenever its key is present, even by an empty string. Only an
        // absent key keeps the old text.
        cleanSubtitle = jsonObject.optString("clean_subtitle", cleanSubtitle);
        coolSubtitle = jsonObject.optString("cool_subtitle", coolSubtitle);
        cameraSubtitle = jsonObject.optString("camera_subtitle", cameraSubtitle);
        // optInt also accepts numeric strings and truncates fractions, so "45" or 45.9 both give
        // 45.
        mainBaseScore = jsonObject.optInt("main_base_score", mainBaseScore);
        mainMaxCleanScore = jsonObject.optInt("main_max_clean_score", mainMaxCleanScore);
        mainMaxAccessScore = jsonObject.optInt("main_max_access_score", mainMaxAccessScore);
        accessSubtitle = jsonObject.optString("access_subtitle", accessSubtitle);
        wifiSafeSubtitle = jsonObject.optString("wifi_safe_subtitle", wifiSafeSubtitle);
        safeMainSubtitle = jsonObject.optString("safe_main_subtitle", safeMainSubtitle);
        appManagerSubtitle = jsonObject.optString("app_manager_subtitle", appManagerSubtitle);
        mainAppUserScore = jsonObject.optInt("main_app_user_score", mainAppUserScore);
        mainNoticeScore = jsonObject.optInt("main_notice_score", mainNoticeScore);
        mainLockScore = jsonObject.optInt("main_lock_score", mainLockScore);
        mainCleanLimitScore = jsonObject.optInt("main_clean_limit_score", mainCleanLimitScore);
        mainAccessLimitScore = jsonObject.optInt("main_access_limit_score", mainAccessLimitScore);
        mainCleanSizeReduceScore = jsonObject.optInt("main_clean_size_reduce_score", mainCleanSizeReduceScore);
        memoryGarbageSize = jsonObject.optInt("memory_garbage_size", memoryGarbageSize);
        minSize = jsonObject.optInt("min_size", minSize);
        maxSize = jsonObject.optInt("max_size", maxSize);
    }
}
