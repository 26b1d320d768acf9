package core;

/**
 * Stand-in for the analytics SDK's configuration: the app subclasses it to give the SDK its ids,
 * server addresses, keys and device facts (see core.Analytics.init).
 */
public abstract class AnalyticsConfig {

    public abstract String getAesIv();

    public abstract String getAesKey();

    public abstract String getAndroidId();

    public abstract String getAppId();

    public abstract String getBssid();

    public abstract long getBuketId();

    public abstract String getChanId();

    public abstract String getConfigPid();

    public abstract String getConfigUrl();

    public abstract String getDHID();

    public abstract long getExpId();

    public abstract long getGroupId();

    public abstract String getIMEI();

    public abstract String getInstEventUrl();

    public abstract String getLanguage();

    public abstract String getLati();

    public abstract String getLongi();

    public abstract String getMac();

    public abstract String getMapSp();

    public abstract String getNetModel();

    public abstract String getOfflineEventUrl();

    public abstract String getOid();

    public abstract String getOnceEventUrl();

    public abstract String getOrigChanId();

    public abstract String getPid();

    public abstract String getProcessId();

    public abstract String getProcessName();

    public abstract String getSN();

    public abstract String getSR();

    public abstract String getSessionId();

    public abstract String getAraCode();

    public abstract String getSsid();

    public abstract long getTs();

    public abstract String getUHID();

    public abstract String getUserToken();

    public abstract int getVerCode();

    public abstract String getVerName();

    public abstract long getVersionNun();

    public abstract String getWifiEventUrl();

    public abstract boolean isForceground();

    public abstract boolean isUseLimit();

    public abstract boolean openDbError();
}
