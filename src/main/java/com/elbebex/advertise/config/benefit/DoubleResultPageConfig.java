/*
 * Supplies the button captions, the bubble text and the ordering of task entries for a result
 * page. Each value starts at a fixed default and is replaced by parseJson when JSON arrives
 * through onLoad or onUpdate. getInstance hands out the managed instance or a default-built one,
 * and the getters expose the current fields. taskPriority is rebuilt on every parse from the
 * taskentrance_priority array.
 */
package com.elbebex.advertise.config.benefit;

import android.content.Context;
import android.text.TextUtils;

import config.ConfigManager;

import com.elbebex.adsdk.config.AbstractAdsConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import log.Logger;

import app.AppContextHolder;

public class DoubleResultPageConfig extends AbstractAdsConfig {
    /**
     * Arrays.asList returns a fixed-size list, and taskPriority can point at this same object, so
     * callers must not add to or remove from what getTaskPriority returns.
     */
    public final List<String> defaultTaskPriority =
            Arrays.asList("btn_word_redpackettask", "btn_word_garbagetask", "btn_word_speedtask", "btn_word_tempertask");
    public final String defaultRedPacketBtnWord = "拆个红包";
    public final String defaultGarbageBtnWord = "清理手机垃圾";
    public final String defaultSpeedBtnWord = "给手机加个速";
    public final String defaultTemperBtnWord = "给手机降温";
    public final String defaultBubbleWord = "点我";
    public String redPacketBtnWord = defaultRedPacketBtnWord;
    public String garbageBtnWord = defaultGarbageBtnWord;
    public String speedBtnWord = defaultSpeedBtnWord;
    public String temperBtnWord = defaultTemperBtnWord;
    public List<String> taskPriority = defaultTaskPriority;
    public String bubbleWord = defaultBubbleWord;

    public DoubleResultPageConfig(Context context) {
        super(context);
    }

    public static DoubleResultPageConfig getInstance() {
        // With no managed instance, a fresh default object is returned that this class does not
        // keep, so two calls may give two objects.
        DoubleResultPageConfig config = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(DoubleResultPageConfig.class);
        if (config == null) {
            config = new DoubleResultPageConfig(AppContextHolder.getAppContext());
        }
        return config;
    }

    public String getGarbageBtnWord() {
        return garbageBtnWord;
    }

    public String getRedPacketBtnWord() {
        return redPacketBtnWord;
    }

    public String getSpeedBtnWord() {
        return speedBtnWord;
    }

    public String getTemperBtnWord() {
        return temperBtnWord;
    }

    public String getBubbleWord() {
        return bubbleWord;
    }

    public List<String> getTaskPriority() {
        return taskPriority;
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
     * Declared final, so a subclass cannot replace how onLoad and onUpdate fill the fields.
     */
    public final void parseJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each caption falls back to its default rather than its current value. An update that
        // omits a key therefore restores the default text instead of keeping the earlier value.
        redPacketBtnWord = jsonObject.optString("btn_word_redpackettask", defaultRedPacketBtnWord);
        garbageBtnWord = jsonObject.optString("btn_word_garbagetask", defaultGarbageBtnWord);
        speedBtnWord = jsonObject.optString("btn_word_speedtask", defaultSpeedBtnWord);
        temperBtnWord = jsonObject.optString("btn_word_tempertask", defaultTemperBtnWord);
        bubbleWord = jsonObject.optString("bubble_word", defaultBubbleWord);
        JSONArray jsonArray = jsonObject.optJSONArray("taskentrance_priority");
        // A new list is made before reading, so entries from an earlier parse never carry over
        // into this one.
        taskPriority = new ArrayList<>();
        // A missing or empty array restores the shared default order. An array whose items are all
        // empty strings instead leaves taskPriority as an empty list.
        if (jsonArray == null || jsonArray.length() == 0) {
            taskPriority = defaultTaskPriority;
            return;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                String arrayItem = jsonArray.optString(i);
                // Empty entries are skipped and the rest keep their order; ["a", "", "b"] becomes
                // [a, b].
                if (!TextUtils.isEmpty(arrayItem)) {
                    taskPriority.add(arrayItem);
                }
            }catch (Exception e2){
                Logger.e("Exception", e2);
            }
        }
    }
}
