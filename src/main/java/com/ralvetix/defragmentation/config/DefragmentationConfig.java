package com.ralvetix.defragmentation.config;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import configcenter.BaseConfig;

/**
 * Settings from the config center for the defragmentation: the cooling-off time after a scan, the
 * ranges of the first and second scan's piece count, the titles and the scan and clean lengths (s).
 * A value the config leaves out stays null (or 0), and DefragmentationManager / DefragmentationInfo
 * then use their own defaults.
 */
public class DefragmentationConfig extends BaseConfig {
    public long coolingOffSeconds;
    public List<Long> firstScanCountRange;
    public List<Long> secondScanCountRange;
    public String tempTitle;
    public String completeTitle;
    public String coolingOffTitle;
    public Integer scanDuration;
    public Integer cleanDuration;

    public DefragmentationConfig(Context context) {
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

    private void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        coolingOffSeconds = json.optLong("coolingOffSeconds", coolingOffSeconds);
        firstScanCountRange = readRange(json.optJSONArray("firstScanCountRange"));
        secondScanCountRange = readRange(json.optJSONArray("secondScanCountRange"));
        tempTitle = json.optString("tempTitle", null);
        completeTitle = json.optString("completeTitle", null);
        coolingOffTitle = json.optString("coolingOffTitle", null);
        scanDuration = json.has("scanDuration") ? json.optInt("scanDuration") : null;
        cleanDuration = json.has("cleanDuration") ? json.optInt("cleanDuration") : null;
    }

    private static List<Long> readRange(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<Long> range = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            range.add(array.optLong(i));
        }
        return range;
    }

    public long getCoolingOffSeconds() {
        return coolingOffSeconds;
    }

    public List<Long> getFirstScanCountRange() {
        return firstScanCountRange;
    }

    public List<Long> getSecondScanCountRange() {
        return secondScanCountRange;
    }

    public String getTempTitle() {
        return tempTitle;
    }

    public String getCompleteTitle() {
        return completeTitle;
    }

    public String getCoolingOffTitle() {
        return coolingOffTitle;
    }

    public Integer getScanDuration() {
        return scanDuration;
    }

    public Integer getCleanDuration() {
        return cleanDuration;
    }
}
