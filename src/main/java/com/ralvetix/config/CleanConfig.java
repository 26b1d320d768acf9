/*
 * Holds remotely delivered settings for a cleaning feature and two popups, all filled from one
 * JSON object. onLoad and onUpdate both pass that object to parseJson. parseJson overwrites the
 * top-level switches and timings, rebuilds appList, and writes into the two nested settings
 * objects through their setters. CleanOutPushConfig and InstallPopConfig are created once per
 * CleanConfig and reused across parses, so each parse changes the same instances that
 * getCleanOutPush and getInstallPop already handed out. InstallPopConfig reads the device channel
 * at call time and compares it with the parsed channel list.
 */
package com.ralvetix.config;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import logging.Logger;

import appcore.AppContextHolder;
import appcore.DeviceIdUtil;
import apputils.AppListUtils;

import configcenter.BaseConfig;

public class CleanConfig extends BaseConfig {

    /**
     * Unlike installSilentHours, these four fields and tempSwitch fall back to fixed constants in
     * parseJson. An update that omits a key resets the field instead of keeping its earlier value:
     * memorySwitch, buttonTime and cleanLength go to 0, buttonTime1 to 3 and tempSwitch to 1.
     */
    public int memorySwitch;
    public int buttonTime1 = 3;
    public int buttonTime;
    public int cleanLength;
    public int tempSwitch = 1;
    /**
     * Held in hours and turned into milliseconds by getInstallSilentMillis. An update without
     * install_silent keeps the current value.
     */
    public int installSilentHours = 24;
    /**
     * Eleven package names in a fixed-size list from Arrays.asList. parseJson uses it as appList
     * only when the server list is missing or empty and mContext is null.
     */
    public final List<String> defaultAppList = Arrays.asList(
        "com.webcamx666.clean",
        "com.quararex.lantern.wifilocating",
        "com.zenvirel.watermark",
        "com.zenvirel.steward",
        "com.zenvirel.idcamera",
        "com.elbebex.password",
        "com.quararex.wifilocating",
        "com.zenvirel.autoclick",
        "com.changbd.xiaohonghe",
        "com.zenvirel.voice",
        "com.zennora.link.wfys"
    );
    /**
     * Eight lowercase channel names. parseJson hands this list object itself to InstallPopConfig
     * when install_out_pop has no non-empty official_channels_list.
     */
    public final List<String> officialChannels = Arrays.asList(
        "huawei", "xiaomi", "nearme", "vivomobi", "meizu", "360", "baidu", "tencent"
    );
    /**
     * Rebuilt on every parse. Server order is kept and empty strings are dropped.
     */
    public List<String> appList = new ArrayList<String>();
    /**
     * Created once with the constructor defaults. parseJson writes into this same object instead
     * of replacing it, so references taken earlier see each update.
     */
    public CleanOutPushConfig cleanOutPush = new CleanOutPushConfig();
    public InstallPopConfig installPop = new InstallPopConfig();

    public CleanConfig(Context context) {
        super(context);
    }

    /**
     * A null argument leaves every field unchanged. Scalars are set first, then appList, then the
     * two nested objects inside a single try, so a failure in the nested part cannot undo the
     * scalar fields or appList.
     */
    public final void parseJson(JSONObject json) {
        if(json == null) {
            return;
        }
        this.memorySwitch = json.optInt("memoryc_switch", 0);
        this.buttonTime1 = json.optInt("button_time1", 3);
        this.buttonTime = json.optInt("button_time", 0);
        this.cleanLength = json.optInt("clean_length", 0);
        this.tempSwitch = json.optInt("temp_switch", 1);
        this.installSilentHours = json.optInt("install_silent", this.installSilentHours);
        // Starts from an empty list so that entries from a previous parse never carry over. The
        // branches below either fill this list or replace it.
        this.appList = new ArrayList<String>();
        JSONArray appArray = json.optJSONArray("all_in_one_app_list");
        // A missing key and an empty array are handled the same way. For example, ["a", "", "b"]
        // yields [a, b], while [] falls through to AppListUtils or defaultAppList.
        if(appArray != null && appArray.length() != 0) {
            for(int index = 0; index < appArray.length(); ++index) {
                // Each element has its own guard, so one failing entry is logged and skipped while
                // the others are kept.
                try {
                    String s = appArray.optString(index);
                    if(!TextUtils.isEmpty(s)) {
                        this.appList.add(s);
                    }
                }
                catch(Exception e) {
                    Logger.e("Exception", e);
                }
            }
        }
        else if(this.mContext != null) {
            this.appList = AppListUtils.getAppList(this.mContext);
        }
        else {
            this.appList = this.defaultAppList;
        }
        if(this.cleanOutPush != null) {
            // One try covers both nested objects. If clean_out_push is absent, its setters are
            // skipped and install_out_pop is still applied. Setters that ran before an exception
            // keep their new values.
            try {
                JSONObject pushJson = json.optJSONObject("clean_out_push");
                if(pushJson != null) {
                    // Inside a present clean_out_push object, absent keys read as 0 or false, not
                    // as the constructor defaults. For example, an object holding only "switch":1
                    // sets dayMaxTimes, dayMinInterval and showDuration to 0 and cancelAble to
                    // false.
                    this.cleanOutPush.setDayMaxTimes(pushJson.optInt("day_max_times"));
                    this.cleanOutPush.setDayMinInterval(pushJson.optInt("day_min_interval"));
                    this.cleanOutPush.setCancelAble(pushJson.optBoolean("cancel_able"));
                    this.cleanOutPush.setShowDuration(pushJson.optInt("show_duration"));
                    this.cleanOutPush.setSwitchState(pushJson.optInt("switch"));
                    this.cleanOutPush.setCancelBtnDur(pushJson.optInt("cancel_btn_dur", 0));
                    this.cleanOutPush.setCloseBtnDur(pushJson.optInt("close_btn_dur", 0));
                    // The fallback text matches the constructor default and keeps the
                    // ${CLEAN_SIZE} placeholder as literal text.
                    this.cleanOutPush.setOfficialText1(pushJson.optString("official_text1", "\u68C0\u6D4B\u5230 ${CLEAN_SIZE}GB \u5783\u573E\u62D6\u6162\u624B\u673A\u901F\u5EA6"));
                    this.cleanOutPush.setOfficialText2(pushJson.optString("official_text2", "\u53D1\u73B0\u5783\u573E\u6587\u4EF6\u62D6\u6162\u6536\u96C6\u901F\u5EA6"));
                }
                JSONObject popJson = json.optJSONObject("install_out_pop");
                // As with clean_out_push, a missing day_max_times or day_min_interval gives 0
                // here, not the constructor's 1 and 60.
                this.installPop.setDayMaxTimes(popJson.optInt("day_max_times"));
                this.installPop.setDayMinInterval(popJson.optInt("day_min_interval"));
                this.installPop.setSwitchState(popJson.optInt("switch"));
                this.installPop.setCancelBtnDur(popJson.optInt("cancel_btn_dur", 0));
                this.installPop.setCloseBtnDur(popJson.optInt("close_btn_dur", 0));
                this.installPop.setInstallPopText(popJson.optString("install_pop_text", "${INSTALL_NAME} \u5DF2\u5B89\u88C5\uFF0C\u5220\u9664\u5B89\u88C5\u5305\u53EF\u91CA\u653E${CLEAN_SIZE}\u7A7A\u95F4\uFF0C\u5EFA\u8BAE\u5220\u9664"));
                this.installPop.setUninstallPopText(popJson.optString("uninstall_pop_text", "\u60A8\u521A\u521A\u5378\u8F7D\u7684${UNINSTALL_NAME}\u6709\u5783\u573E\u6B8B\u7559\uFF0C\u70B9\u51FB\u7ACB\u5373\u6E05\u7406"));
                // A new list on every parse. The fallback branch replaces it with the shared
                // officialChannels list.
                List<String> channels = new ArrayList<String>();
                JSONArray channelArray = popJson.optJSONArray("official_channels_list");
                // A missing or empty array gives the eight default names. Otherwise only non-empty
                // strings are kept, so an array of nothing but empty strings leaves an empty list
                // and matchesOfficialChannel then always returns false.
                if(channelArray == null || channelArray.length() == 0) {
                    channels = this.officialChannels;
                }
                else {
                    for(int index = 0; index < channelArray.length(); ++index) {
                        try {
                            String channel = channelArray.optString(index);
                            if(!TextUtils.isEmpty(channel)) {
                                channels.add(channel);
                            }
                        }
                        catch(Exception e) {
                            Logger.e("Exception", e);
                        }
                    }
                }
                // Set last, so the channel list is replaced only if every earlier step inside the
                // try completed.
                this.installPop.setOfficialChannels(channels);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getButtonTime() {
        return this.buttonTime;
    }

    /**
     * Returns the live inner object, not a copy; later parses change it in place.
     */
    public CleanOutPushConfig getCleanOutPush() {
        return this.cleanOutPush;
    }

    public InstallPopConfig getInstallPop() {
        return this.installPop;
    }

    /**
     * The multiplication is in long. 24 hours gives 86,400,000 ms. Anything above 596 hours passes
     * Integer.MAX_VALUE and is capped there: 597 hours would need 2,149,200,000.
     */
    public int getInstallSilentMillis() {
        return (int) Math.min((long) this.installSilentHours * 60 * 60 * 1000, Integer.MAX_VALUE);
    }

    /**
     * The first load and every later update go through the same parse, so both follow the same
     * reset and keep rules.
     */
    @Override
    public void onLoad(JSONObject json) {
        this.parseJson(json);
    }

    @Override
    public void onUpdate(JSONObject json) {
        this.parseJson(json);
    }


    /**
     * A non-static inner class, so it can only be created through a CleanConfig instance. Its
     * fields keep the constructor defaults until a clean_out_push object arrives.
     */
    public class CleanOutPushConfig {
        public int dayMaxTimes;
        public int dayMinInterval;
        public boolean cancelAble;
        public int switchState;
        public int showDuration;
        public int cancelBtnDur;
        public int closeBtnDur;
        public String officialText1;
        public String officialText2;

        public CleanOutPushConfig() {
            this.dayMaxTimes = 1;
            this.dayMinInterval = 60;
            this.cancelAble = true;
            this.showDuration = 3_000;
            this.switchState = 0;
            this.cancelBtnDur = 0;
            this.closeBtnDur = 0;
            // The ${CLEAN_SIZE} token stays in the text; nothing in this class substitutes it.
            this.officialText1 = "\u68C0\u6D4B\u5230 ${CLEAN_SIZE}GB \u5783\u573E\u62D6\u6162\u624B\u673A\u901F\u5EA6";
            this.officialText2 = "\u53D1\u73B0\u5783\u573E\u6587\u4EF6\u62D6\u6162\u6536\u96C6\u901F\u5EA6";
        }

        public int getCancelBtnDur() {
            return this.cancelBtnDur;
        }

        public int getCloseBtnDur() {
            return this.closeBtnDur;
        }

        public int getDayMaxTimes() {
            return this.dayMaxTimes;
        }

        public int getDayMinInterval() {
            return this.dayMinInterval;
        }

        public String getOfficialText1() {
            return this.officialText1;
        }

        public String getOfficialText2() {
            return this.officialText2;
        }

        public int getSwitchState() {
            return this.switchState;
        }

        public int getShowDuration() {
            return this.showDuration;
        }

        public boolean isCancelAble() {
            return this.cancelAble;
        }

        public void setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
        }

        public void setCancelBtnDur(int cancelBtnDur) {
            this.cancelBtnDur = cancelBtnDur;
        }

        public void setCloseBtnDur(int closeBtnDur) {
            this.closeBtnDur = closeBtnDur;
        }

        public void setDayMaxTimes(int dayMaxTimes) {
            this.dayMaxTimes = dayMaxTimes;
        }

        public void setDayMinInterval(int dayMinInterval) {
            this.dayMinInterval = dayMinInterval;
        }

        public void setOfficialText1(String officialText1) {
            this.officialText1 = officialText1;
        }

        public void setOfficialText2(String officialText2) {
            this.officialText2 = officialText2;
        }

        public void setSwitchState(int switchState) {
            this.switchState = switchState;
        }

        public void setShowDuration(int showDuration) {
            this.showDuration = showDuration;
        }
    }


    /**
     * Starts with an empty channel list, so matchesOfficialChannel returns false until a parse
     * sets channels.
     */
    public class InstallPopConfig {
        public int dayMaxTimes;
        public int dayMinInterval;
        public int switchState;
        public List<String> officialChannels;
        public int cancelBtnDur;
        public int closeBtnDur;
        public String installPopText;
        public String uninstallPopText;

        public InstallPopConfig() {
            this.dayMaxTimes = 1;
            this.dayMinInterval = 60;
            this.switchState = 0;
            this.officialChannels = new ArrayList<String>();
            this.cancelBtnDur = 0;
            this.closeBtnDur = 0;
            // ${INSTALL_NAME} and ${CLEAN_SIZE} stay in this text as literal tokens; the uninstall
            // text carries ${UNINSTALL_NAME} the same way.
            this.installPopText = "${INSTALL_NAME} \u5DF2\u5B89\u88C5\uFF0C\u5220\u9664\u5B89\u88C5\u5305\u53EF\u91CA\u653E${CLEAN_SIZE}\u7A7A\u95F4\uFF0C\u5EFA\u8BAE\u5220\u9664";
            this.uninstallPopText = "\u60A8\u521A\u521A\u5378\u8F7D\u7684${UNINSTALL_NAME}\u6709\u5783\u573E\u6B8B\u7559\uFF0C\u70B9\u51FB\u7ACB\u5373\u6E05\u7406";
        }

        public int getCancelBtnDur() {
            return this.cancelBtnDur;
        }

        public int getCloseBtnDur() {
            return this.closeBtnDur;
        }

        public int getDayMaxTimes() {
            return this.dayMaxTimes;
        }

        public int getDayMinInterval() {
            return this.dayMinInterval;
        }

        public String getInstallPopText() {
            return this.installPopText;
        }

        public int getSwitchState() {
            return this.switchState;
        }

        public String getUninstallPopText() {
            return this.uninstallPopText;
        }

        // True when the app's channel contains one of the official channel names (case-insensitive).
        public boolean matchesOfficialChannel() {
            // The channel is read again on every call and is never cached. An empty channel skips
            // the loop and returns false.
            String s = DeviceIdUtil.getChannel(AppContextHolder.getAppContext());
            if(!TextUtils.isEmpty(s)) {
                for(String channel: this.officialChannels) {
                    try {
                        // This is a substring match. If the list holds "abc", a channel
                        // "ABC_store" matches. toLowerCase uses the default locale.
                        if(s.toLowerCase().contains(channel.toLowerCase())) {
                            return true;
                        }
                    }
                    catch(Exception e) {
                        // Any exception ends the scan with false, without trying the remaining
                        // names.
                        return false;
                    }
                }
            }
            return false;
        }

        public void setCancelBtnDur(int cancelBtnDur) {
            this.cancelBtnDur = cancelBtnDur;
        }

        public void setCloseBtnDur(int closeBtnDur) {
            this.closeBtnDur = closeBtnDur;
        }

        public void setDayMaxTimes(int dayMaxTimes) {
            this.dayMaxTimes = dayMaxTimes;
        }

        public void setDayMinInterval(int dayMinInterval) {
            this.dayMinInterval = dayMinInterval;
        }

        public void setInstallPopText(String installPopText) {
            this.installPopText = installPopText;
        }

        /**
         * Stores the given reference without copying it, so the shared officialChannels default
         * can end up here.
         */
        public void setOfficialChannels(List<String> officialChannels) {
            this.officialChannels = officialChannels;
        }

        public void setSwitchState(int switchState) {
            this.switchState = switchState;
        }

        public void setUninstallPopText(String uninstallPopText) {
            this.uninstallPopText = uninstallPopText;
        }
    }

}
