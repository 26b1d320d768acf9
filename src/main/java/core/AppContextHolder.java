package core;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import appcontext.AppContext;

import channel.ChannelUtil;

import config.ConfigReader;

import messaging.CodedMessageHandler;

import prefs.PrefStore;

import settings.DynamicPrefs;

import state.AppState;

/**
 * The app Context (held by appcontext.AppContext) and what the app knows of itself and of the
 * device, as its server sees it: the dhid (a device id that initDhid makes here and keeps in the
 * "client_info" preferences), the device ids and network that the system reports, the channel, the
 * last known location, and the public parameters of a request to the app's server. Its bus calls
 * hand on to the coded-message bus (messaging.CodedMessageHandler); a new dhid is told there.
 */
public class AppContextHolder {
    /** The code of the message that tells the bus a dhid was made. */
    public static final int MSG_DHID_INITIALIZED = 158034001;
    private static final String FILE = "client_info";
    private static final String KEY_DHID = "dhid";
    private static final String KEY_ORIG_CHANNEL = "orig_chanid";

    private static AppContextHolder instance;

    /** The app's account (core.UserAccount), under the names its callers read. */
    public static final UserAccount account = UserAccount.getInstance();
    public static final UserAccount userAccount = UserAccount.getInstance();
    private static RunningApp app;
    private static final String SESSION_ID = UUID.randomUUID().toString().replace("-", "");

    public static Context get() {
        return AppContext.get();
    }

    public static Context getContext() {
        return AppContext.get();
    }

    public static Context getAppContext() {
        return AppContext.get();
    }

    public static Application getApplication() {
        return AppContext.getApplication();
    }

    public static File getCacheDir() {
        return AppContext.get().getCacheDir();
    }

    public static synchronized AppContextHolder getInstance() {
        if (instance == null) {
            instance = new AppContextHolder();
        }
        return instance;
    }

    /** Makes the holder ready before its first use. */
    public static void ensureInit() {
        getInstance();
    }

    public static synchronized RunningApp getApp() {
        if (app == null) {
            app = new RunningApp();
        }
        return app;
    }

    public static UserAccount getAccount() {
        return UserAccount.getInstance();
    }

    public static UserAccount getUserAccount() {
        return UserAccount.getInstance();
    }

    public static AppState getAppState() {
        return AppState.getInstance();
    }

    public static AppState getAppStatus() {
        return AppState.getInstance();
    }

    public static AppContextHolder getClientInfo() {
        return getInstance();
    }

    public static AppContextHolder getServer() {
        return getInstance();
    }

    public static String getProcessId() {
        return String.valueOf(Process.myPid());
    }

    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) AppContext.get().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return AppContext.get().getPackageName();
    }

    /** One id for each start of the process. */
    public static String getSessionId() {
        return SESSION_ID;
    }

    /** Whether the VIP sign-up runs its new flow: the "newflow" switch of the "vip" config. */
    public static boolean isNewFlow() {
        return ConfigReader.getInt("vip", "newflow", 0) == 1;
    }

    private static SharedPreferences store() {
        return PrefStore.file(AppContext.get(), FILE);
    }

    /** The dhid, empty until initDhid makes one. */
    public String getDhid() {
        return store().getString(KEY_DHID, "");
    }

    public String getDHID() {
        return getDhid();
    }

    /** Makes the dhid when there is none, or a new one when forced, and tells the bus; returns it. */
    public synchronized String initDhid(String pid, boolean force) {
        String dhid = store().getString(KEY_DHID, "");
        if (force || TextUtils.isEmpty(dhid)) {
            dhid = UUID.randomUUID().toString().replace("-", "");
            store().edit().putString(KEY_DHID, dhid).apply();
            CodedMessageHandler.dispatch(MSG_DHID_INITIALIZED, dhid);
        }
        return dhid;
    }

    public String requestDhid(String pid, boolean force) {
        return initDhid(pid, force);
    }

    /** Whether a user is signed in (core.UserAccount). */
    public boolean isLogin() {
        return UserAccount.getInstance().isLoggedIn();
    }

    public boolean isLoggedIn() {
        return UserAccount.getInstance().isLoggedIn();
    }

    /** The signed-in user's id (core.UserAccount), empty when nobody is signed in. */
    public String getUserId() {
        return UserAccount.getInstance().getUserId();
    }

    /** The user's hash id, set when a user signs in (core.UserAccount); empty before. */
    public String getUhid() {
        return UserAccount.getInstance().getUserId();
    }

    public String getPackageName() {
        return AppContext.get().getPackageName();
    }

    /** Whether the user has agreed to the privacy terms. */
    public boolean hasAgreed() {
        return DynamicPrefs.isAgreementConfirmed();
    }

    public boolean isAppForeground() {
        return AppState.getInstance().isForeground();
    }

    /** Limited use: the user has not agreed to the privacy terms yet. */
    public boolean isRestricted() {
        return !hasAgreed();
    }

    public String getAndroidId() {
        try {
            String id = Settings.Secure.getString(AppContext.get().getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public String getDeviceId() {
        return getAndroidId();
    }

    public String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = Build.VERSION.SDK_INT >= 26 ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** The SIM's operator code (MCC and MNC), empty without a SIM. */
    public String getSimInfo() {
        try {
            TelephonyManager tm = (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
            String sim = tm.getSimOperator();
            return sim == null ? "" : sim;
        } catch (Exception e) {
            return "";
        }
    }

    private WifiInfo wifiInfo() {
        return DeviceIdUtil.getWifiInfo(AppContext.get());
    }

    public String getMac() {
        WifiInfo info = wifiInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    public String getSsid() {
        WifiInfo info = wifiInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public String getBssid() {
        WifiInfo info = wifiInfo();
        String bssid = info == null ? null : info.getBSSID();
        return bssid == null ? "" : bssid;
    }

    /** The channel the app was built for (channel.ChannelUtil). */
    public String getChanId() {
        Context context = AppContext.get();
        return ChannelUtil.getChannel(context, context.getPackageName());
    }

    /** The channel of the first install, kept across upgrades. */
    public synchronized String getOrigChanId() {
        String orig = store().getString(KEY_ORIG_CHANNEL, null);
        if (orig == null) {
            orig = getChanId();
            store().edit().putString(KEY_ORIG_CHANNEL, orig).apply();
        }
        return orig;
    }

    public String getAppId() {
        return AppContext.get().getPackageName();
    }

    private Location lastLocation() {
        Context context = AppContext.get();
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        } catch (Exception e) {
            return null;
        }
    }

    public String getLati() {
        Location location = lastLocation();
        return location == null ? "" : String.valueOf(location.getLatitude());
    }

    public String getLongi() {
        Location location = lastLocation();
        return location == null ? "" : String.valueOf(location.getLongitude());
    }

    /** The provider of the last known location, empty without one. */
    public String getMapSp() {
        Location location = lastLocation();
        return location == null || location.getProvider() == null ? "" : location.getProvider();
    }

    public String getLatitude() {
        return getLati();
    }

    public String getLongitude() {
        return getLongi();
    }

    /** The parameters that every request to the app's server carries. */
    public HashMap<String, String> getPublicParams() {
        Context context = AppContext.get();
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", getAppId());
        params.put("chanId", getChanId());
        params.put("origChanId", getOrigChanId());
        params.put("dhid", getDhid());
        params.put("uhid", getUhid());
        params.put("lang", Locale.getDefault().getLanguage());
        try {
            params.put("verName", String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName));
            params.put("verCode", String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
        } catch (Exception e) {
            params.put("verName", "");
            params.put("verCode", "");
        }
        params.put("os", "android");
        params.put("osVer", String.valueOf(Build.VERSION.SDK_INT));
        params.put("manuf", String.valueOf(Build.MANUFACTURER));
        params.put("model", String.valueOf(Build.MODEL));
        params.put("aid", getAndroidId());
        params.put("lati", getLati());
        params.put("longi", getLongi());
        params.put("mapSp", getMapSp());
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    /**
     * The parameters of one request to the app's server with its pid, signed: "sign" is the MD5 of
     * the parameters sorted by name, joined as name=value with "&".
     */
    public HashMap<String, String> signParams(String pid, Map<String, String> params) {
        TreeMap<String, String> sorted = new TreeMap<>();
        if (params != null) {
            sorted.putAll(params);
        }
        sorted.put("pid", pid);
        sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        HashMap<String, String> signed = new HashMap<>(sorted);
        signed.put("sign", md5(sb.toString()));
        return signed;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // The coded-message bus (messaging.CodedMessageHandler).

    public static void register(CodedMessageHandler handler) {
        CodedMessageHandler.register(handler);
    }

    public static void unregister(CodedMessageHandler handler) {
        CodedMessageHandler.unregister(handler);
    }

    public static void dispatch(Message msg) {
        CodedMessageHandler.dispatch(msg);
    }

    public static void dispatchMessage(Message msg) {
        CodedMessageHandler.dispatch(msg);
    }

    public static void sendMessage(Message msg) {
        CodedMessageHandler.dispatch(msg);
    }

    /** Dispatches the message on the bus after the delay, in milliseconds. */
    public static void sendDelayed(final Message msg, long delay) {
        final Message copy = Message.obtain(msg);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                CodedMessageHandler.dispatch(copy);
            }
        }, delay);
    }

    public void addListener(CodedMessageHandler handler) {
        CodedMessageHandler.register(handler);
    }

    public void removeListener(CodedMessageHandler handler) {
        CodedMessageHandler.unregister(handler);
    }
}
