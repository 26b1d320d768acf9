package core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.codec.PacketCodec;
import app.crypto.CodecResult;

import appcontext.AppContext;

import network.ServerResponse;

import prefs.PrefStore;

import request.ClientInfo;

import user.UserInfo;

/**
 * The app's account: the signed-in user (kept in the "user_info" preferences) and the client's
 * side of a request to the app's account server (the dhid, the public parameters and their
 * signature, held by core.AppContextHolder, and the server's address, the "account_url" setting of
 * the "server_hosts" preferences). The other UserAccount names hand on to this one.
 */
public class UserAccount {
    public static final String SETTINGS = "server_hosts";
    public static final String KEY_SERVER_URL = "account_url";
    public static final String DEFAULT_SERVER_URL = "https://account.example/alps/fcompb.pgs";

    private static final String FILE = "user_info";
    private static final String KEY_UHID = "uhid";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_ICON = "icon";
    private static final String KEY_SEX = "sex";
    private static final String KEY_WX_AUTHORIZED = "wx_authorized";

    private static final UserAccount INSTANCE = new UserAccount();

    public static UserAccount getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences store() {
        return PrefStore.file(AppContext.get(), FILE);
    }

    private static AppContextHolder client() {
        return AppContextHolder.getInstance();
    }

    // The signed-in user.

    /**
     * Keeps the user of a login; the account's id is the user's uhid.
     */
    public void saveUserInfo(UserInfo info) {
        if (info == null) {
            return;
        }
        store().edit()
                .putString(KEY_UHID, info.uhid)
                .putString(KEY_TOKEN, info.token)
                .putString(KEY_PHONE, info.phone)
                .putString(KEY_NICKNAME, info.nickName)
                .putString(KEY_ICON, info.icon)
                .putString(KEY_SEX, info.sex)
                .apply();
        account.UserAccount.currentUser = getUserId();
    }

    /**
     * Forgets the signed-in user.
     */
    public void logout() {
        store().edit().clear().apply();
        account.UserAccount.currentUser = user.UserConfig.DEFAULT_USER;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId()) && !TextUtils.isEmpty(getToken());
    }

    /**
     * Whether the user let the app sign in with WeChat.
     */
    public boolean isAuthorized() {
        return store().getBoolean(KEY_WX_AUTHORIZED, false);
    }

    public void setAuthorized(boolean authorized) {
        store().edit().putBoolean(KEY_WX_AUTHORIZED, authorized).apply();
    }

    /**
     * The signed-in user's uhid, empty when nobody is signed in.
     */
    public String getUserId() {
        return store().getString(KEY_UHID, "");
    }

    public String getUid() {
        return getUserId();
    }

    public String getUhid() {
        return getUserId();
    }

    public String getToken() {
        return store().getString(KEY_TOKEN, "");
    }

    public String getUserPhone() {
        return store().getString(KEY_PHONE, "");
    }

    public void setUserPhone(String phone) {
        store().edit().putString(KEY_PHONE, phone).apply();
    }

    public String getNickName() {
        return store().getString(KEY_NICKNAME, "");
    }

    public String getAvatarUrl() {
        return store().getString(KEY_ICON, "");
    }

    // The client's ids, held by core.AppContextHolder.

    public String getDhid() {
        return client().getDhid();
    }

    public String getImei() {
        return client().getImei();
    }

    public String getOaid() {
        return client().getAndroidId();
    }

    public String getAndroidId() {
        return client().getAndroidId();
    }

    public String initDhid(String pid, boolean force) {
        return client().initDhid(pid, force);
    }

    public String requestDhid(String pid, boolean force) {
        return client().initDhid(pid, force);
    }

    public String refreshDhid(String pid, boolean force) {
        return client().initDhid(pid, force);
    }

    /**
     * Makes the dhid that a request of the pid needs, when there is none; true once there is one.
     */
    public boolean ensureDHID(String pid, boolean force) {
        return !TextUtils.isEmpty(client().initDhid(pid, force));
    }

    public boolean checkDHID(String pid) {
        return ensureDHID(pid, false);
    }

    // The parameters of a request to the app's servers.

    public HashMap<String, String> getPublicParams() {
        return client().getPublicParams();
    }

    public HashMap<String, String> getBaseParams() {
        return getPublicParams();
    }

    public HashMap<String, String> signParams(String pid, Map<String, String> params) {
        return client().signParams(pid, params);
    }

    public HashMap<String, String> buildSignedParams(String pid, Map<String, String> params) {
        return client().signParams(pid, params);
    }

    public String getServerUrl() {
        return PrefStore.getString(SETTINGS, KEY_SERVER_URL, DEFAULT_SERVER_URL);
    }

    /**
     * The client's ids as the account server's requests carry them.
     */
    public ClientInfo getClientInfo() {
        Map<String, String> params = getPublicParams();
        return ClientInfo.newBuilder()
                .setDhid(valueOf(params.get("dhid")))
                .setUhid(getUserId())
                .setAppId(valueOf(params.get("appId")))
                .setChanId(valueOf(params.get("chanId")))
                .setVerCode(valueOf(params.get("verCode")))
                .setLang(valueOf(params.get("lang")))
                .build();
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * Packs a request body for the account server in the app's packet protocol
     * (app.codec.PacketCodec), named by its pid; null when it cannot be packed.
     */
    public byte[] encryptRequest(String pid, byte[] body, boolean compress) {
        try {
            return PacketCodec.pack(pid, body);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unpacks the account server's answer to a request; it is a success when the packet opened
     * and carried a body.
     */
    public ServerResponse decryptResponse(String pid, byte[] data, boolean compressed, byte[] request) {
        CodecResult result = PacketCodec.decode(data);
        if (result == null || result.code != 0 || result.data == null) {
            return new ServerResponse(false, null);
        }
        return new ServerResponse(true, result.data);
    }
}
