/*
 * Maps an ad placement string to the singleton configuration object that governs it. It also
 * offers predicates that sort placements into benefit, zdd and feed-benefit groups.
 * getConfigForScene normalizes its input once, then walks an ordered chain of exact matches and
 * prefix tests, and the first rule that matches wins. The is* predicates are plain exact-string
 * tests shared by getConfigForScene, isBenefitScene and AdSceneStrategy, so editing one changes
 * both the config lookup and the scene classification built on it. Nothing here holds state; every
 * result depends on the string alone.
 */
package ad.config2;

import android.text.TextUtils;

import com.elbebex.advertise.config.BenefitsVideoTaskConfig;
import com.elbebex.advertise.config.GameRewardAdConfig;
import com.elbebex.advertise.config.MineTabAdConfig;
import com.elbebex.advertise.config.SplashCleanAdConfig;
import com.elbebex.advertise.config.benefit.ConnBubbleRewardAdConfig;
import com.elbebex.advertise.config.benefit.FeedBannerAdConfig;
import com.elbebex.advertise.config.benefit.InterstitialWelfareAdConfig;
import com.elbebex.advertise.config.benefit.RedPacketRewardAdConfig;
import com.elbebex.advertise.config.benefit.ResultFeedAdConfig;
import com.elbebex.advertise.config.benefit.RewardDoubleAdConfig;
import com.elbebex.advertise.config.benefit.SignInFeedAdConfig;
import com.elbebex.advertise.config.benefit.SignInRewardAdConfig;
import com.elbebex.advertise.config.benefit.TaskVideoRewardAdConfig;
import com.elbebex.advertise.config.benefit.WithdrawalLargeAmountRewardAdConfig;
import com.elbebex.advertise.config.benefit.WithdrawalRewardAdConfig;
import com.elbebex.advertise.config.zdd.ZddCoinDoubleConfig;
import com.elbebex.advertise.config.zdd.ZddConvertLimitConfig;
import com.elbebex.advertise.config.zdd.ZddDongDongCoinConfig;
import com.elbebex.advertise.config.zdd.ZddResultPageFeedConfig;
import com.elbebex.advertise.config.zdd.ZddTaskListConfig;
import com.elbebex.advertise.bririnor.config.CheckExitIntersitalAdConfig;
import com.elbebex.advertise.bririnor.config.CheckResultFeedAdConfig;
import com.elbebex.advertise.bririnor.config.ConnfailFeedAdConfig;
import com.elbebex.advertise.bririnor.config.FeedsSecurityCheckAdConfig;
import com.elbebex.advertise.bririnor.config.FullScreenVideoOuterAdConfig;
import com.elbebex.advertise.bririnor.config.InterstitialRewardOuterAdConfig;
import com.elbebex.advertise.bririnor.config.RewardOuterAdConfig;
import com.elbebex.advertise.bririnor.config.WifiListAdConfig;

import adconfig.AdConfigController;
import splash.SplashConstants;

/**
 * 按广告位查找对应的配置
 */
public class AdConfigMapper {

    /**
     * Returns the configuration for a placement, or null when no rule matches.
     * AdSdkFactory.getAdConfig and AdSceneStrategy.isAdEnabled both call this, and isAdEnabled
     * treats null as disabled. Example: reward_zddother_x misses every exact test above the prefix
     * rule, is caught by the reward_zddother_ prefix and gets ZddDongDongCoinConfig.
     */
    public static AdConfigController getConfigForScene(String s) {
        // Only this method normalizes. The is* helpers below compare the raw argument, so callers
        // that use them directly must pass an already normalized string.
        final String placement = AdConfig.normalizePlacement(s);
        AdConfigController adConfig = null;
        if (TextUtils.equals(placement, "feed_zdd_coin_receive_result")) {
            adConfig = ZddResultPageFeedConfig.getInstance();
        } else if (TextUtils.equals(placement, "reward_zdd_coin_double")) {
            adConfig = ZddCoinDoubleConfig.getInstance();
        } else if (TextUtils.equals(placement, "reward_zdd_dongdongcoin")) {
            adConfig = ZddDongDongCoinConfig.getInstance();
        } else if (TextUtils.equals(placement, "reward_zdd_video_task")) {
            adConfig = ZddTaskListConfig.getInstance();
        } else if (TextUtils.equals(placement, "reward_zdd_convert_limit")) {
            adConfig = ZddConvertLimitConfig.getInstance();
        } else if (placement.startsWith("reward_zddother_")) {
            // new dongdongcoin for zdd scene
            adConfig = ZddDongDongCoinConfig.getInstance();
        } else if (TextUtils.equals(placement, "fullscreen_security_check")) {
            adConfig = FullScreenVideoOuterAdConfig.getInstance();
        } else if (TextUtils.equals(placement, "reward_security_check")) {
            //出口拦截页
            adConfig = CheckExitIntersitalAdConfig.getInstance();
        } else if (TextUtils.equals(placement, "resultpage_feed")) {
            adConfig = CheckResultFeedAdConfig.getInstance();
        } else if (TextUtils.equals(placement, "feed_connect_fail")) {
            adConfig = ConnfailFeedAdConfig.getInstance();
        } else if (TextUtils.equals(placement, "feed_connect_menu")) {
            //menu
            adConfig = FeedsSecurityCheckAdConfig.getInstance();
        } else if (TextUtils.equals(placement, "reward") ||
                placement.startsWith("reward_task")) {
            // Matches the bare reward placement and any name beginning reward_task, such as
            // reward_task_daily. reward_benefits_task does not start with reward_task, so it falls
            // through to isRewardTask and gets TaskVideoRewardAdConfig.
            adConfig = RewardOuterAdConfig.getInstance();
        } else if (TextUtils.equals(placement, "feed_connect")) {
            adConfig = WifiListAdConfig.getInstance();
        } else if ("interstitial_reward".equals(placement) ||
                "interstitial_change_tab".equals(placement) ||
                "interstitial_connected".equals(placement) ||
                "interstitial_hot_launcher".equals(placement)) {
            // The same four interstitial names are written out again in
            // AdSceneStrategy.isInterstitial and isNonInterstitial. Adding one here alone
            // therefore does not make it an interstitial there.
            adConfig = InterstitialRewardOuterAdConfig.getInstance();
        } else if (SplashConstants.PLACEMENT.equals(placement)) {
            adConfig = SplashCleanAdConfig.getInstance();
        } else if ("feed_tab_mine".equals(placement)) {
            adConfig = MineTabAdConfig.getInstance();
        } else if ("game_acc_reward".equals(placement)) {
            adConfig = GameRewardAdConfig.getInstance();
        } else if (isFeedClickCoin(placement)) {
            // From here the chain reuses the predicates below. Each tests distinct exact strings,
            // so their order only matters if a predicate is widened to overlap another.
            adConfig = FeedBannerAdConfig.getInstance();
        } else if (isFeedSignIn(placement)) {
            adConfig = SignInFeedAdConfig.getInstance();
        } else if (isVideoTaskBenefit(placement)) {
            adConfig = BenefitsVideoTaskConfig.Companion.getInstance();
        } else if (isFeedRewardResult(placement)) {
            adConfig = ResultFeedAdConfig.getInstance();
        } else if (isRewardSignIn(placement)) {
            adConfig = SignInRewardAdConfig.getSignInRewardConfig();
        } else if (isRewardDouble(placement)) {
            adConfig = RewardDoubleAdConfig.getInstance();
        } else if (isRewardTask(placement)) {
            adConfig = TaskVideoRewardAdConfig.getTaskVideoRewardConfig();
        } else if (isRedPacketReward(placement)) {
            adConfig = RedPacketRewardAdConfig.getInstance();
        } else if (isConnBubbleReward(placement)) {
            adConfig = ConnBubbleRewardAdConfig.getInstance();
        } else if (isRewardWithdrawal(placement)) {
            adConfig = WithdrawalRewardAdConfig.getWithdrawalRewardConfig();
        } else if (TextUtils.equals(placement, "interstitial_welfare")) {
            adConfig = InterstitialWelfareAdConfig.getInstance();
        } else if (isLargeAmountWithdrawal(placement)) {
            // The three large-amount names end in _1, _2 and _3 and differ from
            // reward_benefits_withdrawal, so the earlier isRewardWithdrawal test does not catch
            // them.
            adConfig = WithdrawalLargeAmountRewardAdConfig.getWithdrawalLargeAmountRewardConfig();
        }

        // Stays null when nothing matched. Example: reward_signal_check is a tool scene in
        // AdSceneStrategy but has no rule in this chain.
        return adConfig;
    }


    public static boolean isFeedClickCoin(String placement) {
        return TextUtils.equals(placement, "feed_benefits_clickcoin");
    }

    /**
     * Matches the same single string as isVideoTaskBenefit. isBenefitScene uses this one, while
     * getConfigForScene and AdSceneStrategy use the other.
     */
    public static boolean isVideoTask(String placement) {
        return TextUtils.equals(placement, "4video_task");
    }

    //benefit start
    public static boolean isBenefitScene(String placement)  {

        // True for every placement that getConfigForScene routes to a config in the benefit
        // package, plus 4video_task. The three large-amount names are spelled out here rather than
        // taken from isLargeAmountWithdrawal, but they match the same set.
        // AdSceneStrategy.getSceneType returns G for anything accepted here.
        return isFeedClickCoin(placement) ||
                isFeedSignIn(placement) ||
                isFeedRewardResult(placement) ||
                isRewardSignIn(placement) ||
                isRewardTask(placement) ||
                isRedPacketReward(placement) ||
                isRewardDouble(placement) ||
                isConnBubbleReward(placement) ||
                isRewardWithdrawal(placement) ||
                isVideoTask(placement) || TextUtils.equals(placement, "interstitial_welfare")
                || TextUtils.equals(placement, "reward_benefits_withdrawal_large_amount_1")
                || TextUtils.equals(placement, "reward_benefits_withdrawal_large_amount_2")
                || TextUtils.equals(placement, "reward_benefits_withdrawal_large_amount_3");
    }

    public static boolean isConnBubbleReward(String placement) {
        return TextUtils.equals(placement, "reward_benefits_conn_bubble");
    }

    public static boolean isRewardDouble(String placement) {
        // All six double-reward placements share RewardDoubleAdConfig in getConfigForScene.
        return TextUtils.equals(placement, "reward_benefits_new_user_double") ||
                TextUtils.equals(placement, "reward_benefits_check_result_circle_double") ||
                TextUtils.equals(placement, "reward_benefits_task_double") ||
                TextUtils.equals(placement, "reward_benefits_red_packet_double") ||
                TextUtils.equals(placement, "reward_benefits_sign_in_double") ||
                TextUtils.equals(placement, "reward_benefits_conn_bubble_double");
    }

    /**
     * The subset of isBenefitScene limited to the three feed-style benefit predicates.
     */
    public static boolean isFeedBenefitScene(String placement) {
        return AdConfigMapper.isFeedSignIn(placement) ||
                AdConfigMapper.isFeedRewardResult(placement) ||
                AdConfigMapper.isFeedClickCoin(placement);
    }

    // red packet reward
    public static boolean isRedPacketReward(String placement) {
        return TextUtils.equals(placement, "reward_benefits_red_packet");
    }

    public static boolean isFeedRewardResult(String placement) {
        // Both the result feed and the double-result feed resolve to ResultFeedAdConfig.
        return TextUtils.equals(placement, "feed_benefits_reward_result")
                || TextUtils.equals(placement, "feed_benefits_reward_double");
    }

    public static boolean isFeedSignIn(String placement) {
        return TextUtils.equals(placement, "feed_benefits_sign_in");
    }

    public static boolean isRewardSignIn(String placement) {
        return TextUtils.equals(placement, "reward_benefits_sign_in");
    }

    public static boolean isRewardTask(String placement) {
        return TextUtils.equals(placement, "reward_benefits_task");
    }

    public static boolean isVideoTaskBenefit(String placement) {
        return TextUtils.equals(placement, "4video_task");
    }

    public static boolean isRewardWithdrawal(String placement) {
        return TextUtils.equals(placement, "reward_benefits_withdrawal");
    }


    public static boolean isLargeAmountWithdrawal(String placement) {
        return TextUtils.equals(placement, "reward_benefits_withdrawal_large_amount_1") ||
                TextUtils.equals(placement, "reward_benefits_withdrawal_large_amount_2") ||
                TextUtils.equals(placement, "reward_benefits_withdrawal_large_amount_3");
    }
    //benefit end

    //zdd start
    public static boolean isZddScene(String placement) {
        // Covers the names getConfigForScene sends to zdd configs, including the reward_zddother_
        // prefix, but without normalizing first. A null placement passes the four equals tests as
        // false and then throws NullPointerException at startsWith.
        return TextUtils.equals(placement, "reward_zdd_convert_limit") ||
                TextUtils.equals(placement, "reward_zdd_video_task") ||
                TextUtils.equals(placement, "reward_zdd_coin_double") ||
                TextUtils.equals(placement, "reward_zdd_dongdongcoin") ||
                placement.startsWith("reward_zddother_") ||
                TextUtils.equals(placement, "feed_zdd_coin_receive_result");
    }

    public static boolean isFeedZddCoinReceive(String placement) {
        return TextUtils.equals(placement, "feed_zdd_coin_receive_result");
    }
}
