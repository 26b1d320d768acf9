/*
 * Reads and writes the app's user settings stored in the private SharedPreferences file
 * "settings", mostly one key per getter and setter, with the default given at each read. A single
 * shared instance is created on first use from the application context. Setters go through the put
 * helpers; some skip the write when the value is unchanged, and some post a numeric event through
 * EventPoster so other code can react. A few values live in DownloadPrefs or PrefsUtils instead.
 * resetSettings clears the file and DownloadPrefs, restores the recommend-edit flag and privacy
 * code, and posts events for values that changed.
 */
package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.elbebex.tools.filemanager.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.download2.DownloadPrefs;

import app.base.AppContextHolder;

import app.browser.util.EventPoster;

import app.recommend.RecommendKey;

import app.display.ResourceUtils;
import app.display.PrefsUtils;

public class AppSettings {

    /**
     * Set by getInstance on first use and shared afterwards; the constructor is public, so other
     * instances over the same file can also exist.
     */
    public static AppSettings instance;

    /**
     * The private file "settings" that the getters and put helpers below read and write.
     */
    @NonNull
    public final SharedPreferences prefs;

    public AppSettings(@NonNull Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @NonNull
    public static AppSettings getInstance() {
        // Created from the context held by AppContextHolder on the first call, then returned on
        // every later call.
        if (instance == null) {
            instance = new AppSettings(AppContextHolder.getContext());
        }
        return instance;
    }

    /**
     * Fixed at 1, so the mode == 1 branch in resetSettings always runs.
     */
    public int getDefaultMode() {
        return 1;
    }

    public boolean getAppAutoActive() {
        return prefs.getBoolean("app_auto_active", true);
    }

    public void setAppAutoActive(boolean value) {
        putBoolean("app_auto_active", value);
    }

    /**
     * @return 是否开启消息推送
     */
    public boolean getMsgPush() {
        return prefs.getBoolean("msg_push", true);
    }

    /**
     * @return 是否开启通知栏
     */
    public boolean getNotificationBar() {
        return prefs.getBoolean("notification_bar", true);
    }

    public void setNotificationBar(boolean pref) {
        putBoolean("notification_bar", pref);
    }

    public int getBlockImages() {
        return prefs.getInt("blockimages", 0);
    }

    public void setBlockImages(int pref) {
        // Skips the write when the stored value already matches; no event is posted either way.
        if (getBlockImages() == pref) {
            return;
        }
        putInt("blockimages", pref);
    }

    /**
     * @return 是否启用返回键手势
     */
    public boolean getBackBySwipe() {
        return prefs.getBoolean("backbyswipe", true);
    }

    public void setBackBySwipe(boolean value) {
        putBoolean("backbyswipe", value);
    }

    /**
     * @return 滚动一页按钮点击时滚动距离
     */
    public int getScrollPageBy() {
        return prefs.getInt("scrollpageby", 0);
    }

    public boolean getScrollPageSwitch() {
        return prefs.getBoolean("scrollpageswitch", false);
    }

    public boolean getDoNotTrack() {
        return prefs.getBoolean("doNotTrack", true);
    }

    public void setDoNotTrack(boolean value) {
        putBoolean("doNotTrack", value);
    }

    /**
     * @return 是否清除访问历史
     */
    public boolean getClearHistory() {
        return prefs.getBoolean("clearHistory", true);
    }

    public void setClearHistory(boolean value) {
        putBoolean("clearHistory", value);
    }

    /** Whether often-visited pages (three visits or more) are offered as bookmarks; on by default. */
    public boolean isSaveHistory() {
        return prefs.getBoolean("saveHistory", true);
    }

    public boolean isDefaultBrowser() {
        // Backed by DownloadPrefs rather than prefs, and paired with setDefaultBrowser, which
        // writes the same value.
        return DownloadPrefs.isAutoDeleteOnInstall(AppContextHolder.getContext());
    }

    /**
     * 设置首页展示风格
     */
    public void setHomeShowStyle(int v) {
        // Posts event 5001 on every call, even when the style is unchanged.
        putInt("key_home_show_style", v);
        EventPoster.postCode(5001);
    }

    public boolean getExternalApp() {
        try {
            return prefs.getBoolean("externalapp", true);
        } catch (Exception e) {
            setExternalApp(true);
            return prefs.getBoolean("externalapp", true);
        }
    }

    /**
     * 设置搜索引擎
     */
    public void setSearch(String s) {
        putString("search", s);
        // Posts event 5013 on every call; a null s removes the key, so later reads fall back to
        // their default.
        EventPoster.postCode(5013);
    }

    public int getKeyTabShowStyle() {
        return prefs.getInt("key_tab_show_style", 0);
    }

    public void setShowDevLog(boolean showDevLog) {
        putBoolean("show_dev_log", showDevLog);
    }

    public int getAgentChoose() {
        return prefs.getInt("agentchoose", 0);
    }

    public void setKeyTabShowStyle(int v) {
        putInt("key_tab_show_style", v);
    }

    /**
     * @return 是否开启页面审查
     */
    public boolean getInspect() {
        return prefs.getBoolean("inspect", true);
    }

    /**
     * @return 是否使用新窗口打开
     */
    public boolean getNewWindows() {
        return prefs.getBoolean("newwindows", false);
    }

    /**
     * @return 默认的字体大小
     */
    public int getTextSize() {
        return prefs.getInt("textsize", 2);
    }

    public void setTextSize(int value) {
        putInt("textsize", value);
    }

    public boolean getSslErrAlert() {
        return prefs.getBoolean("ssl_err_alert", true);
    }

    public int getOpenMode() {
        // -1 marks an unset value; the first read stores 1, so later reads return a saved value
        // rather than a default.
        if (prefs.getInt("openmode", -1) == -1) {
            putInt("openmode", 1);
        }

        return prefs.getInt("openmode", 1);
    }

    public void setRecommendEdit(boolean value) {
        // The key includes RecommendKey.first and RecommendKey.second, so each pair of values gets
        // its own flag.
        putBoolean("key_recommend_edit_" + RecommendKey.first + "_" + RecommendKey.second, value);
    }

    public boolean getClearInput() {
        return prefs.getBoolean("clearInput", true);
    }

    public void setClearInput(boolean value) {
        putBoolean("clearInput", value);
    }

    public boolean getForceVpn() {
        return prefs.getBoolean("force_vpn", false);
    }

    public void setForceVpn(boolean value) {
        putBoolean("force_vpn", value);
    }

    public boolean getFeedPush() {
        return prefs.getBoolean("feed_push", true);
    }

    public void setFeedPush(boolean b) {
        putBoolean("feed_push", b);
    }

    public void setExternalApp(boolean b) {
        putBoolean("externalapp", b);
    }

    public boolean getSniffNotify() {
        return prefs.getBoolean("sniff_notify", true);
    }

    public void setSniffNotify(boolean v) {
        putBoolean("sniff_notify", v);
    }

    public boolean getRestoreClosed() {
        return prefs.getBoolean("restoreclosed", true);
    }

    public void setRestoreClosed(boolean value) {
        putBoolean("restoreclosed", value);
    }

    /**
     * @return 是否全屏
     */
    public boolean getFullscreen() {
        return prefs.getBoolean("fullscreen", false);
    }

    public void setFullscreen(boolean value) {
        putBoolean("fullscreen", value);
    }

    public boolean getLeakCanary() {
        return prefs.getBoolean("leakCanary", false);
    }

    /**
     * @return 手机锁定为竖屏
     */
    public boolean getLockPortrait() {
        return prefs.getBoolean("lock_portrait", false);
    }

    public void setLockPortrait(boolean value) {
        putBoolean("lock_portrait", value);
    }

    /** Night mode of the web pages (dark rendering by the web engine). */
    public boolean isNightMode() {
        return prefs.getBoolean("night_mode", false);
    }

    /**
     * @return 隐私模式
     */
    public boolean getIncognito() {
        return prefs.getBoolean("incognito", false);
    }

    public void setIncognito(boolean value) {
        if (getIncognito() == value) {
            return;
        }
        putBoolean("incognito", value);
    }

    public void setAdResultShow(boolean show) {
        putBoolean("AdResultShow", show);
    }

    public boolean getAdResultShow() {
        return prefs.getBoolean("AdResultShow", true);
    }

    public boolean getWebCollectionPop() {
        return prefs.getBoolean("web_collection_pop", true);
    }

    public boolean getLoadTime() {
        return prefs.getBoolean("loadtime", false);
    }

    /**
     * @return 清除缓存
     */
    public boolean getClearCache() {
        return prefs.getBoolean("clearCache", false);
    }

    public void setClearCache(boolean value) {
        putBoolean("clearCache", value);
    }

    /**
     * @return 清除Cookies
     */
    public boolean getClearCookies() {
        return prefs.getBoolean("clearCookies", false);
    }

    public void setClearCookies(boolean value) {
        putBoolean("clearCookies", value);
    }

    public boolean getDevMode() {
        return prefs.getBoolean("devmode", false);
    }

    public void setDevMode(boolean b) {
        // Reads the old value first, so event 2020 is posted only on a real change; setLeakCanary,
        // setLoadTime, setAgentChoose and setInspect follow the same pattern with codes 2024,
        // 2025, 2039 and 2023.
        boolean before = getDevMode();
        if (before == b) {
            return;
        }
        putBoolean("devmode", b);
        EventPoster.postCode(2020);
    }

    public void setLeakCanary(boolean b) {
        if (getLeakCanary() == b) {
            return;
        }
        putBoolean("leakCanary", b);
        EventPoster.postCode(2024);
    }

    public void setLoadTime(boolean b) {
        if (getLoadTime() == b) {
            return;
        }
        putBoolean("loadtime", b);
        EventPoster.postCode(2025);
    }

    public void setAgentChoose(int i) {
        if (getAgentChoose() == i) {
            return;
        }
        putInt("agentchoose", i);
        EventPoster.postCode(2039);
    }

    public void setInspect(boolean inspect) {
        if (getInspect() == inspect) {
            return;
        }
        putBoolean("inspect", inspect);
        EventPoster.postCode(2023);
    }

    public int getLanguage() {
        return prefs.getInt("language", 0);
    }

    public void setPrivacyCode(String userId) {
        // If no user is saved yet, userId becomes both user and code; otherwise only the code
        // changes, e.g. with user "a" saved, setPrivacyCode("b") leaves user "a" and code "b".
        if (TextUtils.isEmpty(PrefsUtils.getString4("key_privacy_user"))) {
            PrefsUtils.putValue("key_privacy_user", userId);
            PrefsUtils.putValue("key_privacy_code", userId);
        } else {
            PrefsUtils.putValue("key_privacy_code", userId);
        }
    }

    public boolean isDefaultBrowserEnabled() {
        return isDefaultBrowser();
    }

    public void setDefaultBrowser(boolean defaultBrowser) {
        DownloadPrefs.setAutoDeleteOnInstall(AppContextHolder.getContext(), defaultBrowser);
    }

    public boolean getAdBlock() {
        return prefs.getBoolean("AdBlock", true);
    }

    public void setAdBlock(boolean adBlock) {
        // Writes even when unchanged; only turning it off posts event 2040 with the text
        // "adblock_off".
        putBoolean("AdBlock", adBlock);
        if (!adBlock) {
            EventPoster.postCodeWithText(2040, "adblock_off");
        }
    }


    public int getAdBlockCnt() {
        return prefs.getInt("AdBlockCnt", 0);
    }

    /**
     * Shares the instance lock with addAdBlockData; event 2018 follows only a real change.
     */
    public synchronized void setAdBlockCnt(int adBlockCnt) {
        if (getAdBlockCnt() == adBlockCnt) {
            return;
        }
        putInt("AdBlockCnt", adBlockCnt);
        EventPoster.postCode(2018);
    }

    public long getAdBlockData() {
        return prefs.getLong("AdBlockData", 0L);
    }

    /**
     * 累加拦截数据量，传入-1时清零
     */
    public synchronized void addAdBlockData(long adBlockData) {
        // -1 is a reset code, not an amount, so a delta of -1 can never be subtracted.
        if (adBlockData == -1) {
            putLong("AdBlockData", 0L);
            return;
        }
        // The read and the write happen under the instance lock, so concurrent additions on this
        // instance both count, e.g. stored 100 plus 50 gives 150.
        long before = getAdBlockData();
        putLong("AdBlockData", before + adBlockData);
    }

    public void setNewWindows(boolean value) {
        putBoolean("newwindows", value);
    }

    /**
     * ssl证书错误时显示提醒
     * false：不显示提醒
     * true（默认）：显示提醒
     */
    public void setSslErrAlert(boolean value) {
        putBoolean("ssl_err_alert", value);
    }

    public void setScrollPageSwitch(boolean value) {
        putBoolean("scrollpageswitch", value);
    }

    public void setMsgPush(boolean value) {
        putBoolean("msg_push", value);
    }

    /**
     * 滚动一页按钮点击时滚动距离
     */
    public void setScrollPageBy(int value) {
        putInt("scrollpageby", value);
    }

    public boolean getLauncherRedDot() {
        return prefs.getBoolean("launcher_red_dot", false);
    }

    public void setLauncherRedDot(boolean value) {
        putBoolean("launcher_red_dot", value);
    }

    public void setHasSetDefaultBrowser(boolean value) {
        PrefsUtils.putValue("has_set_default_browser", value);
    }

    /**
     * 获取默认的护眼模式联动色
     */
    public String getDefaultProtectEyeColor() {
        return "#ffffff";
    }

    /**
     * 获取护眼模式联动色，传入负数时使用当前保存的索引
     */
    public String getProtectEyeModeColor(int mode) {
        String[] temp = ResourceUtils.getStringArray(R.array.protect_eye_mode_color_array);
        List<String> colorArray = new ArrayList<>(Arrays.asList(temp));

        if (mode < 0) {
            mode = getWebProtectEyeModeIndex();
        }
        int size = colorArray.size();
        // An index past the end of the colour array falls back to 0, e.g. mode 5 with four entries
        // becomes 0.
        if (mode >= size) {
            mode = 0;
        }
        // Index 0 always yields white whatever the array's first entry is; mode 2 returns the
        // array's third string.
        return mode == 0 ? "#ffffff" : colorArray.get(mode);
    }

    public void setWebProtectEyeModeIndex(int value) {
        //判断传入的数值是否与之前不同
        if (value == getWebProtectEyeModeIndex()) {
            return;
        }
        putInt("web_protect_eye_mode_index", value);
    }

    /**
     * 下载任务数
     */
    public int getDownloadTask() {
        return prefs.getInt("download_task", 2);
    }

    public void setDownloadTask(int value) {
        putInt("download_task", value);
    }

    public void putFirstCollectionPop(boolean first) {
        putBoolean("menu_first_collection_pop", first);
    }

    /**
     * 获取是否显示开发日志
     */
    public boolean getShowDevLog() {
        return prefs.getBoolean("show_dev_log", false);
    }

    /**
     * 重置设置
     */
    public void resetSettings() {
        // Both values are read before the clear wipes them; mode is always 1 here.
        int mode = getDefaultMode();
        int webProtectEyeModeIndex = getWebProtectEyeModeIndex();
        // commit writes synchronously, unlike the apply in the put helpers, so the file is empty
        // before the values below are set again.
        prefs.edit().clear().commit();

        DownloadPrefs.clearPrefs(AppContextHolder.getContext());
        // After the clear, sets the recommend-edit flag for the current RecommendKey pair back to
        // true.
        setRecommendEdit(true);

        if (mode == 1) {
            EventPoster.postCode(5001);
            EventPoster.postCodeWithObject(5002, Boolean.FALSE);
        }

        // Event 2052 fires only if a non-zero eye-protection index was stored before the reset.
        if (webProtectEyeModeIndex != 0) {
            EventPoster.postCode(2052);
        }

        // Applies the privacy code again from the user stored through PrefsUtils.
        applyPrivacyCode();
    }

    public final void applyPrivacyCode() {
        // Sets key_privacy_code back to the stored key_privacy_user; if that is empty,
        // setPrivacyCode writes the same empty value to both keys.
        setPrivacyCode(PrefsUtils.getString4("key_privacy_user"));
    }

    /**
     * 更新传入key对应的Boolean值
     */
    public final void putBoolean(@NonNull String name, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        prefs.edit().putBoolean(name, value).apply();
    }

    /**
     * 更新传入key对应的Int值
     */
    public final void putInt(@NonNull String name, int value) {
        prefs.edit().putInt(name, value).apply();
    }

    /**
     * 更新传入key对应的String
     */
    public final void putString(@NonNull String name, @Nullable String value) {
        prefs.edit().putString(name, value).apply();
    }

    /**
     * 更新传入key对应的Long
     */
    public final void putLong(@NonNull String name, long value) {
        prefs.edit().putLong(name, value).apply();
    }

    public String getString(String key, String def) {
        // Unlike the typed getters, this takes its default from the caller.
        return prefs.getString(key, def);
    }

    /**
     * 获取当前的护眼模式索引
     */
    public int getWebProtectEyeModeIndex() {
        // 0 is the default index, which getProtectEyeModeColor maps to white.
        return prefs.getInt("web_protect_eye_mode_index", 0);
    }
}
