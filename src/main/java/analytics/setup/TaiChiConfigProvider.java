/*
 * Supplies the analytics library's AnalyticsConfig with values drawn from other app components.
 * Client identifiers and location come from AppContextHolder's client info, experiment and bucket
 * numbers from TaiChiApi, version data from DeviceInfo, and the AES key and IV from AesKeys. The
 * config URL and the four event URLs are resolved on first request. Each prefers an override from
 * ConfigManager over a built-in default and is then cached in a field. Several getters wrap their
 * lookup in try/catch and return null or false on any exception, while others let exceptions reach
 * the caller. openDbError reads a JSON switch from shared preferences on every call.
 */
package analytics.setup;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.elbebex.taichi.TaiChiApi;

import org.json.JSONObject;

import appcontext.ContextProvider;

import device.DeviceInfo;

import logging.Logger;

import crypto.AesKeys;

import core.AnalyticsConfig;
import core.FeatureGate;
import core.AppContextHolder;
import core.ConfigManager;
import core.LocaleHelper;

public class TaiChiConfigProvider extends AnalyticsConfig {

    /**
     * Cached result of getConfigUrl. While it is null or empty, the next call resolves it again.
     */
    public String configUrl;
    /**
     * Cached event URLs. Each is filled on the first call of its getter through resolveDcUrl and
     * reused afterwards, so later ConfigManager overrides are not picked up.
     */
    public String wifiEventUrl;
    public String onceEventUrl;
    public String offlineEventUrl;
    public String instEventUrl;
    /**
     * Used by openDbError to open the shared preferences.
     */
    public Application app;

    public TaiChiConfigProvider(Application app) {
        this.app = app;
    }

    /**
     * Returns ConfigManager's custom config URL when it is non-null and non-empty, otherwise
     * defaultUrl. For example, a null override yields defaultUrl.
     */
    public final String resolveCfgUrl(String defaultUrl) {
        String curl = ConfigManager.getCustomConfigUrl();
        if (!TextUtils.isEmpty(curl)) {
            return curl;
        }
        return defaultUrl;
    }

    /**
     * Applies the same fallback rule as resolveCfgUrl but reads ConfigManager.getCustomDcUrl. All
     * four event URL getters share it.
     */
    public final String resolveDcUrl(String defaultUrl) {
        String curl = ConfigManager.getCustomDcUrl();
        if (!TextUtils.isEmpty(curl)) {
            return curl;
        }
        return defaultUrl;
    }

    @Override
    public String getAesIv() {
        return AesKeys.IV;
    }

    @Override
    public String getAesKey() {
        return AesKeys.KEY;
    }

    @Override
    public String getAndroidId() {
        // Unlike the try/catch getters such as getAppId, this and the other unwrapped client-info
        // getters let any exception from AppContextHolder reach the caller.
        return AppContextHolder.getClientInfo().getAndroidId();
    }

    @Override
    public String getAppId() {
        // Any exception while reading client info yields null instead of propagating.
        try {
            return AppContextHolder.getClientInfo().getAppId();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getBssid() {
        return AppContextHolder.getClientInfo().getBssid();
    }

    @Override
    public long getBuketId() {
        // Bucket, experiment, group and config version are each read straight from TaiChiApi on
        // every call, with no caching.
        return TaiChiApi.getBucketID();
    }

    @Override
    public String getChanId() {
        try {
            return AppContextHolder.getClientInfo().getChanId();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getConfigPid() {
        return "06001002";
    }

    @Override
    public String getConfigUrl() {
        // Lazy initialization: the URL is resolved once and then reused. Because the default is
        // non-empty, the cached value is never empty after the first call.
        if (TextUtils.isEmpty(configUrl)) {
            configUrl = resolveCfgUrl("http://config.analytics.example/config");
        }
        return configUrl;
    }

    @Override
    public String getDHID() {
        try {
            return AppContextHolder.getClientInfo().getDhid();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long getExpId() {
        return TaiChiApi.getExpID();
    }

    @Override
    public long getGroupId() {
        return TaiChiApi.getGroupID();
    }

    @Override
    public String getIMEI() {
        return AppContextHolder.getClientInfo().getImei();
    }

    @Override
    public String getInstEventUrl() {
        if (TextUtils.isEmpty(instEventUrl)) {
            instEventUrl = resolveDcUrl("http://events-inst.analytics.example/events");
        }
        return instEventUrl;
    }

    @Override
    public String getLanguage() {
        return LocaleHelper.getLanguage();
    }

    @Override
    public String getLati() {
        try {
            return AppContextHolder.getClientInfo().getLati();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getLongi() {
        try {
            return AppContextHolder.getClientInfo().getLongi();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getMac() {
        return AppContextHolder.getClientInfo().getMac();
    }

    @Override
    public String getMapSp() {
        try {
            return AppContextHolder.getClientInfo().getMapSp();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getNetModel() {
        // Returns null on every call. The same holds for getOid, getPid, getSN, getSR, getAraCode
        // and getUserToken.
        return null;
    }

    @Override
    public String getOfflineEventUrl() {
        if (TextUtils.isEmpty(offlineEventUrl)) {
            offlineEventUrl = resolveDcUrl("http://events-offline.analytics.example/events");
        }
        return offlineEventUrl;
    }

    @Override
    public String getOid() {
        return null;
    }

    @Override
    public String getOnceEventUrl() {
        if (TextUtils.isEmpty(onceEventUrl)) {
            onceEventUrl = resolveDcUrl("http://events-once.analytics.example/events");
        }
        return onceEventUrl;
    }

    @Override
    public String getOrigChanId() {
        try {
            return AppContextHolder.getClientInfo().getOrigChanId();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getPid() {
        return null;
    }

    @Override
    public String getProcessId() {
        return AppContextHolder.getProcessId();
    }

    @Override
    public String getProcessName() {
        return AppContextHolder.getProcessName();
    }

    @Override
    public String getSN() {
        return null;
    }

    @Override
    public String getSR() {
        return null;
    }

    @Override
    public String getSessionId() {
        return AppContextHolder.getSessionId();
    }

    @Override
    public String getAraCode() {
        return null;
    }

    @Override
    public String getSsid() {
        return AppContextHolder.getClientInfo().getSsid();
    }

    @Override
    public long getTs() {
        // Wall-clock time in milliseconds, read fresh on each call.
        return System.currentTimeMillis();
    }

    @Override
    public String getUHID() {
        try {
            return AppContextHolder.getClientInfo().getUhid();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getUserToken() {
        return null;
    }

    @Override
    public int getVerCode() {
        // Version code and name are read through DeviceInfo using ContextProvider's context, not
        // the app field.
        return DeviceInfo.getVersionCode(ContextProvider.getContext());
    }

    @Override
    public String getVerName() {
        return DeviceInfo.getVersionName(ContextProvider.getContext());
    }

    @Override
    public long getVersionNun() {
        return TaiChiApi.getConfigVersion();
    }

    @Override
    public String getWifiEventUrl() {
        if (TextUtils.isEmpty(wifiEventUrl)) {
            wifiEventUrl = resolveDcUrl("http://events-wifi.analytics.example/events");
        }
        return wifiEventUrl;
    }

    @Override
    public boolean isForceground() {
        try {
            // A null app state, or any other exception, is reported as not in the foreground
            // (false).
            return AppContextHolder.getAppState().isForeground();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isUseLimit() {
        return FeatureGate.isLimited();
    }

    @Override
    public boolean openDbError() {
        // Starts as false, so a missing preference, an empty string, unparsable JSON or an absent
        // key all leave the switch off.
        boolean flag = false;
        try {
            // Reads the stored event settings on every call. For example, stored text
            // {"dbErrorSwitch":true} makes this method return true.
            String eventsetconf = app.getSharedPreferences("config_origin_data", Context.MODE_PRIVATE).getString("event_setting_conf_data", null);
            if (!TextUtils.isEmpty(eventsetconf)) {
                JSONObject json = new JSONObject(eventsetconf);
                flag = json.optBoolean("dbErrorSwitch", false);
            }
        } catch (Exception e) {
            // Read or parse failures are logged and swallowed, and the method returns the false
            // default.
            Logger.error(e);
        }
        return flag;
    }
}
