/*
 * Supplies the request parameters the ad SDK asks for: app ids, scene categories and position ids
 * derived from scene id strings, a per-request id, the encoded user id and network state. The
 * scene mappings are ordered checks in which the first match wins, so a scene that matches several
 * rules gets the earlier result. Some answers are fixed: test group "A", no extra info and push
 * type 0.
 */
package ad.config2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import java.util.UUID;

import kf.SceneConfig;
import ld.AdParamsProvider;
import r5.Logger;
import vf.EncodeUtil;
import vf.HashUtil;
import vf.RandomUtil;
import vh.AppContextHolder;
import vh.DeviceIdUtil;
import vh.UserAccount;

public class DeviceInfoProvider extends AdParamsProvider {


    @Override
    public String getAppId(int appIdType) {
        return AdConfig.getAppIdByType(appIdType);
    }

    @Override
    public String getTestGroup(String sceneId) {
        return "A";
    }

    @Override
    public String getExtraInfo(String adSource) {
        return null;
    }

    @Override
    public String getSceneCategory(String sceneId) {
        // The zdd check runs first, so "reward_home_bubble" returns "connect" only if isZddScene
        // does not claim it, and both come before the benefits check.
        if (AdConfigMapper.isZddScene(sceneId)) {
            return "zdd";
        } else {
            if (TextUtils.equals(sceneId, "feed_connect") ||
                    TextUtils.equals(sceneId, "feed_connect_menu") ||
                    TextUtils.equals(sceneId, "feed_connect_fail") ||
                    TextUtils.equals(sceneId, "reward_ap_menu") ||
                    TextUtils.equals(sceneId, "reward_home_connectList") ||
                    TextUtils.equals(sceneId, "reward_home_trumpet") ||
                    TextUtils.equals(sceneId, "reward_connected_header") ||
                    TextUtils.equals(sceneId, "reward_home_bubble")||
                    TextUtils.equals(sceneId, "reward_home_redBag")) {
                return "connect";
            }
        }
        if (AdConfigMapper.isBenefitScene(sceneId)) {
            return "benefits";
        }
        if (SceneConfig.isMineScene(sceneId)) {
            return "mine";
        }
        if (SceneConfig.isCleanScene(sceneId)) {
            return "clean";
        }
        // Only the exact splash constant and "interstitial_reward" map to "splash"; unlike
        // getPositionId, this is an equality test, not a prefix test.
        if (TextUtils.equals(SceneConfig.SPLASH,sceneId)||TextUtils.equals("interstitial_reward",sceneId)){
            return "splash";
        }
        // Unmatched scenes get an empty string, not null.
        return "";
    }

    @Override
    public String getRequestId() {
        return generateId();
    }

    @Override
    public String getPositionId(String sceneId) {
        if (TextUtils.equals(sceneId, "feed_connect") ||
                TextUtils.equals(sceneId, "feed_connect_menu") ||
                TextUtils.equals(sceneId, "feed_connect_fail")) {
            return "91009";
        }
        // A null sceneId gets past the TextUtils.equals checks above but throws here. Prefix
        // matching means any longer id beginning with the splash constant also gets "55001", and
        // SPLASH is tested before SPLASH_ALT.
        if (sceneId.startsWith(SceneConfig.SPLASH)) {
            return "55001";
        }
        if (sceneId.startsWith(SceneConfig.SPLASH_ALT)) {
            return "55002";
        }
        if (AdConfigMapper.isFeedBenefitScene(sceneId) || AdConfigMapper.isFeedZddCoinReceive(sceneId)) {
            return "71006";
        }
        if (SceneConfig.isMineScene(sceneId)) {
            return "71016";
        }
        if (SceneConfig.isCleanScene(sceneId)) {
            return "71001";
        }
        // Any id starting with "reward", such as "reward_ap_menu", reaches this branch only when
        // no earlier rule matched, and then gets "77777".
        if (sceneId.startsWith("reward") || AdConfigMapper.isVideoTaskBenefit(sceneId)) {
            return "77777";
        }
        return "";
    }

    @Override
    public String getEncodedUid() {
        UserAccount user = AppContextHolder.getUser();
        // When no user is held, this returns null rather than an encoded value.
        return user != null ? EncodeUtil.encode(user.getUid()) : null;
    }

    @Override
    public int[] getNetworkInfo(Context context) {
        // The context argument is ignored and the holder's context is used instead.
        return getNetworkState(AppContextHolder.getContext());
    }

    @Override
    public boolean isInterstitialScene(String adSource) {
        return "interstitial_hot_launcher".equals(adSource)
                || "interstitial_change_tab".equals(adSource)
                || "interstitial_connected".equals(adSource)
                || "interstitial_reward".equals(adSource);
    }

    /**
     * Hashes the user id (or a random UUID when there is none) together with the current time.
     *
     * @return the hashed id, or a random id on failure
     */
    public static String generateId() {
        // Appending the millisecond clock to the uid makes the hashed key change over time.
        // Without a uid, a random UUID is used, so anonymous ids are random on each call. Any
        // exception is logged, and RandomUtil.randomId is returned instead.
        try {
            UserAccount user = AppContextHolder.getUser();
            String myUid = user != null ? user.getUid() : null;
            if (TextUtils.isEmpty(myUid)) {
                myUid = UUID.randomUUID().toString();
            }
            String key = new StringBuilder(myUid + System.currentTimeMillis()).toString();
            return HashUtil.hash(key);
        } catch (Exception e) {
            Logger.log( e.toString());
            return RandomUtil.randomId();
        }

    }



    @Override
    public int getPushType(String pushSource) {
        return 0;
    }

    /**
     * Return network state such as mobi or wifi.
     *
     * @param context the context
     * @return the network state info array, [0]:-1 (not available) 0 (mobi) 1 (wifi networkInfo.type());[1]:mobi (networkInfo.subtype()) wifi(rssi)
     */
    public static int[] getNetworkState(Context context) {
        // {-1, -1} is returned when there is no context, no connected or connecting network, or an
        // exception.
        int[] state = {-1, -1};
        if (context == null) {
            return state;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info == null || !info.isConnectedOrConnecting()) {
                return state;
            }

            // A new int array starts at zeros, so network types other than wifi and mobile return
            // [type, 0].
            int[] networkState = new int[2];
            networkState[0] = info.getType();
            if (networkState[0] == ConnectivityManager.TYPE_WIFI) {
                // For wifi, the second slot holds the rssi, such as -55, or 0 when DeviceIdUtil
                // returns no wifi info.
                WifiInfo wifiInfo = DeviceIdUtil.getWifiInfo(context);
                if (wifiInfo != null) {
                    networkState[1] = wifiInfo.getRssi();
                } else {
                    networkState[1] = 0;
                }
            } else if (networkState[0] == ConnectivityManager.TYPE_MOBILE) {
                // For mobile, the second slot holds the NetworkInfo subtype code.
                networkState[1] = info.getSubtype();
            }
            return networkState;
        } catch (Exception e) {
            Logger.log("get network info exception", e);
        }
        return state;
    }
}
