/*
 * Supplies the ad SDK with per-placement policy: which placements to handle, event names,
 * scene-type letters, preload codes, cache expiry and whether an ad is enabled. Classification
 * draws on the static tool-scene lists here and on AdConfigMapper's predicates. isAdEnabled also
 * pulls the real configuration through AdConfigMapper.getConfigForScene. Switches from AdSwitch
 * and AdManager are read at call time, so results can change between calls without any state in
 * this object. Several hooks return fixed values for every input.
 */
package ad.config2;

import android.content.Context;
import android.text.TextUtils;

import com.elbebex.adsdk.config.SdkAdConfig;
import com.elbebex.advertise.bririnor.config.WifiListAdConfig;
import com.bririnor.splash.config.SplashAdMixConfig;

import java.util.Arrays;
import java.util.List;

import adconfig.AdConfigController;
import adcore.AdManager;
import adsdk.BaseSceneStrategy;
import adswitch.AdSwitch;
import adtrack.events.EventNameMapper;
import splash.SplashConstants;
import app.util.TaiChiUtil;

public class AdSceneStrategy extends BaseSceneStrategy {
    public final Context context;

    /**
     * The list isListedScene checks. It holds feed_connect plus the four interstitial placements,
     * whereas isInterstitial recognizes only the four.
     */
    public static final List<String> interstitialScenes = Arrays.asList(
            "feed_connect",
            "interstitial_change_tab",
            "interstitial_reward",
            "interstitial_hot_launcher",
            "interstitial_connected"
    );

    public AdSceneStrategy(Context context) {
        this.context = context;
    }

    /**
     * The three tool-scene lists use exact, case-sensitive matches; once the scene switch is on,
     * isBririNorScene accepts any placement in them.
     */
    public static boolean isFeedToolScene(String placement) {
        return TextUtils.equals("resultpage_feed", placement) ||
                TextUtils.equals("resultpage_feed_banner", placement) ||
                TextUtils.equals("feed_security_check", placement) ||
                TextUtils.equals("feed_signal_check", placement) ||
                TextUtils.equals("feed_speed_check", placement) ||
                TextUtils.equals("feed_speeding", placement) ||
                TextUtils.equals("feed_clean", placement) ||
                TextUtils.equals("feed_cool", placement) ||
                TextUtils.equals("feed_wechat_clean", placement) ||
                TextUtils.equals("feed_defragmentation", placement) ||
                TextUtils.equals("feed_net_acc", placement) ||
                TextUtils.equals("feed_camera", placement);
    }

    public static boolean isFullscreenToolScene(String placement) {
        return TextUtils.equals("fullscreen_security_check", placement) ||
                TextUtils.equals("fullscreen_security_check_out", placement) ||
                TextUtils.equals("fullscreen_signal_check", placement) ||
                TextUtils.equals("fullscreen_speed_check", placement) ||
                TextUtils.equals("fullscreen_speed_check_out", placement) ||
                TextUtils.equals("fullscreen_clean", placement) ||
                TextUtils.equals("fullscreen_clean_out", placement) ||
                TextUtils.equals("fullscreen_cool", placement) ||
                TextUtils.equals("fullscreen_cool_out", placement) ||
                TextUtils.equals("fullscreen_wechat_clean", placement) ||
                TextUtils.equals("fullscreen_defragmentation", placement) ||
                TextUtils.equals("fullscreen_net_acc", placement) ||
                TextUtils.equals("fullscreen_camera", placement);
    }

    public static boolean isRewardToolScene(String placement) {
        return TextUtils.equals("reward_security_check", placement) ||
                TextUtils.equals("reward_signal_check", placement) ||
                TextUtils.equals("reward_speed_check", placement) ||
                TextUtils.equals("reward_garbage_clean", placement) ||
                TextUtils.equals("reward_thermal_control", placement) ||
                TextUtils.equals("reward_wechat_clean", placement) ||
                TextUtils.equals("reward_defragmentation", placement) ||
                TextUtils.equals("reward_net_acc", placement) ||
                TextUtils.equals("reward_camera_scan", placement);
    }

    @Override
    public String getEventName(String placement) {
        // Event names come entirely from EventNameMapper.
        return EventNameMapper.getInstance().mapName(placement);
    }

    @Override
    public String getSceneType(String placement) {
        // Checked in order. feed_connect takes its letter from WifiListAdConfig at call time, any
        // benefit placement (including interstitial_welfare and 4video_task) gets G, the two
        // result-page feeds get B, and everything else, such as fullscreen_clean or the zdd
        // placements, gets F.
        if (TextUtils.equals(placement, "feed_connect")) {
            return WifiListAdConfig.getInstance().getSceneType();
        } else if (AdConfigMapper.isBenefitScene(placement)) {
            return "G";
        } else if (TextUtils.equals("resultpage_feed", placement)
                || TextUtils.equals("resultpage_feed_banner", placement)) {
            return "B";
        }
        return "F";
    }

    @Override
    public String getIdList(String placement) {
        // Every placement gets the same fixed underscore-joined id string; the argument is not
        // read.
        return "100_101_102_103_104_105_106_107_108_109_110_111_112_113";
    }

    @Override
    public boolean isSceneAllowed(String placement) {
        // No placement is refused or limited by this hook or isLimitedScene. Filtering within this
        // class comes from shouldHandleScene and isAdEnabled.
        return true;
    }

    @Override
    public boolean isLimitedScene(String placement) {
        return false;
    }

    @Override
    public boolean shouldHandleScene(String placement) {

        // Handling depends entirely on isSdkScene, so a placement is handled only while the
        // matching AdSwitch switch is on.
        return this.isSdkScene(placement);
    }

    @Override
    public boolean isInterstitial(String placement) {

        // These four names return true without consulting the base class; BaseSceneStrategy
        // decides for every other placement.
        if (TextUtils.equals("interstitial_change_tab", placement)
                || TextUtils.equals("interstitial_connected", placement)
                || TextUtils.equals("interstitial_hot_launcher", placement)
                || TextUtils.equals("interstitial_reward", placement)) {
            return true;
        }
        return super.isInterstitial(placement);
    }

    @Override
    public boolean isExtraScene(String placement) {
        return false;
    }

    @Override
    public boolean isEventBlocked(String placement) {
        return false;
    }

    @Override
    public boolean isBlockedScene(String placement) {

        return false;
    }

    @Override
    public int getPreloadType(String placement) {

        // Returns a preload code per placement, passed on as it stands. Any placement not listed
        // here, such as feed_tab_mine, gets 16.
        if (TextUtils.equals("feed_charge", placement)) {
            return 11;
        } else if (TextUtils.equals("feed_connect", placement)) {
            return 17;
        } else if (TextUtils.equals("feed_high", placement)) {
            return 9;
        } else if (TextUtils.equals("interstitial_connected", placement)) {
            return 18;
        } else if (TextUtils.equals("interstitial_change_tab", placement)) {
            return 19;
        } else if (TextUtils.equals("interstitial_hot_launcher", placement)) {
            return 20;
        } else if (TextUtils.equals("interstitial_reward", placement)) {
            return 21;
        }

        return 16;
    }

    @Override
    public long getExpireTime(int hour, String caseKey, String placementId) {
        // Splash expiry comes from SplashAdMixConfig before the experiment tag is read, so the tag
        // never affects splash.
        if ("splash".equals(placementId)) {
            return SplashAdMixConfig.getInstance().getExpireTime();
        }
        // A is passed as the fallback argument. Only a tag other than A switches expiry to
        // SdkAdConfig; while it reads A, every non-splash placement uses the base-class rule.
        String expTag = TaiChiUtil.getString("V1_LSKEY_102741", "A");
        if (!TextUtils.equals(expTag, "A")) {
            return SdkAdConfig.getInstance().getExpireTime(hour, caseKey);
        }
        return super.getExpireTime(hour, caseKey, placementId);
    }

    @Override
    public boolean isListedScene(String placementId) {
        // A null or empty id returns false without scanning. Otherwise a linear scan uses exact,
        // case-sensitive equals, so feed_connect matches but Feed_Connect does not.
        if (!TextUtils.isEmpty(placementId)) {
            for (int i = 0; i < interstitialScenes.size(); i++) {
                String scene = interstitialScenes.get(i);
                if (scene.equals(placementId)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean isAdEnabled(String placement) {
        // An ad is enabled only when all three hold: AdConfigMapper finds a config, checkScene
        // passes if AdManager has scene checking on, and getStatus equals 1. Example: with scene
        // checking off and status 1, reward_security_check is enabled even if its checkScene would
        // fail. An unmapped placement such as feed_clean is disabled because the lookup returns
        // null.
        AdConfigController adConfigController = AdConfigMapper.getConfigForScene(placement);
        boolean shouldLoadAd = AdManager.getInstance().isSceneCheckEnabled();
        return adConfigController != null && (!shouldLoadAd || adConfigController.checkScene(placement)) && adConfigController.getStatus(placement) == 1;
    }

    @Override
    public boolean isNonInterstitial(String placement) {

        // Returns false only for these four names and true for everything else. Unlike
        // isInterstitial, it does not consult BaseSceneStrategy.
        if (TextUtils.equals("interstitial_change_tab", placement)
                || TextUtils.equals("interstitial_connected", placement)
                || TextUtils.equals("interstitial_hot_launcher", placement)
                || TextUtils.equals("interstitial_reward", placement)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isSdkScene(String placement) {

        // && binds before ||, so the splash placement needs the splash switch. Every other
        // placement is decided by isBririNorScene and its own switch.
        return TextUtils.equals(placement, SplashConstants.PLACEMENT) && AdSwitch.isSplashSwitchOn() || isBririNorScene(placement);
    }

    public final boolean isBririNorScene(String placement) {
        // The global scene switch is checked first, so while it is off every placement returns
        // false, benefit ones included.
        if (!AdSwitch.isSceneSwitchOn()) {
            return false;
        }

        // Placements outside this list return false even with the switch on. Examples are
        // reward_zdd_coin_double, the four interstitial_* placements and
        // reward_benefits_conn_bubble.
        return TextUtils.equals("feed_connect", placement) ||
                TextUtils.equals("feed_connect_menu", placement) ||
                isFullscreenToolScene(placement) ||
                TextUtils.equals("feed_connect_fail", placement) ||
                isFeedToolScene(placement) ||
                isRewardToolScene(placement) ||
                TextUtils.equals("feed_tab_mine", placement) ||
                TextUtils.equals("game_acc_reward", placement) ||
                AdConfigMapper.isVideoTaskBenefit(placement) ||
                AdConfigMapper.isFeedSignIn(placement) ||
                AdConfigMapper.isRewardSignIn(placement) ||
                AdConfigMapper.isRedPacketReward(placement) ||
                AdConfigMapper.isRewardTask(placement) ||
                AdConfigMapper.isRewardWithdrawal(placement) ||
                AdConfigMapper.isFeedRewardResult(placement) ||
                AdConfigMapper.isRewardDouble(placement) ||
                TextUtils.equals(placement, "interstitial_welfare") ||
                AdConfigMapper.isFeedClickCoin(placement) ||
                AdConfigMapper.isLargeAmountWithdrawal(placement);
    }

    @Override
    public String mapPlacement(String p) {
        // Placements pass through unchanged.
        return p;
    }
}
