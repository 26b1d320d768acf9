/*
 * Pairs each ad configuration class with a string key in ConfigManager. Every registration fetches
 * the ConfigManager singleton again with the application context from AppContextHolder. The keys
 * are configuration names, not placement names; for example, the class AdConfigMapper returns for
 * reward_security_check is registered here as checkexit_sdkad. A few keys, such as 4video_task and
 * interstitial_welfare, are also placement strings.
 */
package ad.config2;

import com.elbebex.advertise.config.BenefitsVideoTaskConfig;
import com.elbebex.advertise.config.GameRewardAdConfig;
import com.elbebex.advertise.config.MineTabAdConfig;
import com.elbebex.advertise.config.benefit.ConnBubbleRewardAdConfig;
import com.elbebex.advertise.config.benefit.DoubleResultPageConfig;
import com.elbebex.advertise.config.benefit.FeedBannerAdConfig;
import com.elbebex.advertise.config.benefit.InterstitialWelfareAdConfig;
import com.elbebex.advertise.config.benefit.RedPacketRewardAdConfig;
import com.elbebex.advertise.config.benefit.ResultFeedAdConfig;
import com.elbebex.advertise.config.benefit.RewardDoubleAdConfig;
import com.elbebex.advertise.config.benefit.SignInFeedAdConfig;
import com.elbebex.advertise.config.benefit.SignInRewardAdConfig;
import com.elbebex.advertise.config.benefit.TaskVideoRewardAdConfig;
import com.elbebex.advertise.config.benefit.TaskWifiListRewardAdConfig;
import com.elbebex.advertise.config.benefit.WelfareTaskListConfig;
import com.elbebex.advertise.config.benefit.WithdrawalLargeAmountRewardAdConfig;
import com.elbebex.advertise.config.benefit.WithdrawalRewardAdConfig;
import com.elbebex.advertise.config.zdd.ZddCoinDoubleConfig;
import com.elbebex.advertise.config.zdd.ZddConvertLimitConfig;
import com.elbebex.advertise.config.zdd.ZddDongDongCoinConfig;
import com.elbebex.advertise.config.zdd.ZddResultPageFeedConfig;
import com.elbebex.advertise.config.zdd.ZddTaskListConfig;
import com.elbebex.advertise.bririnor.config.AdHookConfig;
import com.elbebex.advertise.bririnor.config.CheckExitIntersitalAdConfig;
import com.elbebex.advertise.bririnor.config.CheckResultFeedAdConfig;
import com.elbebex.advertise.bririnor.config.ConnfailFeedAdConfig;
import com.elbebex.advertise.bririnor.config.FeedsSecurityCheckAdConfig;
import com.elbebex.advertise.bririnor.config.FullScreenVideoOuterAdConfig;
import com.elbebex.advertise.bririnor.config.InterstitialRewardOuterAdConfig;
import com.elbebex.advertise.bririnor.config.RewardOuterAdConfig;
import com.elbebex.advertise.bririnor.config.WifiListAdConfig;

import core.AppContextHolder;

import appconfig.ConfigManager;

public class AdConfigRegistrar {

    /**
     * Each statement is an independent key-to-class pair. The comment groups follow the packages
     * of the classes being registered.
     */
    public static void registerAdConfigs() {
        //feed
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("feed_welfarepage", FeedBannerAdConfig.class);

        //check security
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("checkexit_sdkad", CheckExitIntersitalAdConfig.class);
        // ConnfailFeedAdConfig, which AdConfigMapper returns for feed_connect_fail.
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("connectfail_sdkad", ConnfailFeedAdConfig.class);
        // CheckResultFeedAdConfig, which AdConfigMapper returns for resultpage_feed.
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("resultpagefeed_sdkad", CheckResultFeedAdConfig.class);

        //zdd
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("zdd_dongdongcoin", ZddDongDongCoinConfig.class);
        // Registered under zdd_tastlist exactly as spelled; AdConfigMapper returns this class for
        // reward_zdd_video_task.
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("zdd_tastlist", ZddTaskListConfig.class);
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("zdd_coindouble", ZddCoinDoubleConfig.class);
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("zdd_convertlimit", ZddConvertLimitConfig.class);
        // ZddResultPageFeedConfig backs the feed_zdd_coin_receive_result placement.
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("zdd_resultpagefeed", ZddResultPageFeedConfig.class);

        //outer bririnor
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("wifimorepop_sdkad", FeedsSecurityCheckAdConfig.class);
        // FullScreenVideoOuterAdConfig, which AdConfigMapper returns for
        // fullscreen_security_check.
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("testprcsvdo_sdkad", FullScreenVideoOuterAdConfig.class);
        // The only registration that takes its key from a constant on the class instead of a
        // string literal.
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register(WifiListAdConfig.CONFIG_KEY, WifiListAdConfig.class);
        // RewardOuterAdConfig backs the bare reward placement and every placement starting with
        // reward_task.
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("reward_sdkad", RewardOuterAdConfig.class);
        // One config for all four interstitial_* placements that AdConfigMapper groups together.
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("interstitial_sdkad", InterstitialRewardOuterAdConfig.class);

        //outer welfare
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("interstitial_welfare", InterstitialWelfareAdConfig.class);
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("wzrewardlist_sdkad", TaskVideoRewardAdConfig.class);
        // TaskWifiListRewardAdConfig is registered but is not among the classes
        // AdConfigMapper.getConfigForScene returns. The same holds for DoubleResultPageConfig,
        // WelfareTaskListConfig and AdHookConfig below.
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("wificonn_coin", TaskWifiListRewardAdConfig.class);
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("resultfeed_sdkad", ResultFeedAdConfig.class);
        // RewardDoubleAdConfig serves the six double-reward placements matched by
        // AdConfigMapper.isRewardDouble.
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("double_sdkad", RewardDoubleAdConfig.class);
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("bottomfeed_sdkad", SignInFeedAdConfig.class);
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("signinreward_sdkad", SignInRewardAdConfig.class);
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("bubblereward_sdkad", ConnBubbleRewardAdConfig.class);
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("withdraw_sdkad", WithdrawalRewardAdConfig.class);
        // wzreward_sdkad maps to RedPacketRewardAdConfig, while the similar key wzrewardlist_sdkad
        // above maps to TaskVideoRewardAdConfig; the two keys must not be swapped.
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("wzreward_sdkad", RedPacketRewardAdConfig.class);
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("aio_minetab_sdkad", MineTabAdConfig.class);
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("duration_sdkad", GameRewardAdConfig.class);
        // This key begins with a digit and backs the three
        // reward_benefits_withdrawal_large_amount_ placements.
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("100_withdraw_entrance", WithdrawalLargeAmountRewardAdConfig.class);
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("double_resultpage", DoubleResultPageConfig.class);
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("welfare_tastlist", WelfareTaskListConfig.class);
        // Key and placement share the string 4video_task.
        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("4video_task", BenefitsVideoTaskConfig.class);

        ConfigManager.getInstance(AppContextHolder.getContext())
                .register("ad_hook", AdHookConfig.class);
    }
}
