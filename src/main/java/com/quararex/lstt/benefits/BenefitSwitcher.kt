package com.quararex.lstt.benefits

import com.elbebex.advertise.config.benefit.FeedBannerAdConfig
import com.elbebex.advertise.config.benefit.RedPacketRewardAdConfig
import com.elbebex.advertise.config.benefit.SignInFeedAdConfig
import com.elbebex.advertise.config.benefit.SignInRewardAdConfig
import com.elbebex.advertise.config.benefit.TaskVideoRewardAdConfig
import com.elbebex.advertise.config.benefit.TaskWifiListRewardAdConfig

/**
 * The benefit page's module switches, read from the benefit ad configs: the feed cards, the
 * sign-in, red packet and task modules, and the video and Wi-Fi tasks.
 */
object BenefitSwitcher {

    /** The feed card of the reward pages (FeedBannerAdConfig feed_switch). */
    @JvmStatic
    fun isFeedShow(): Boolean = FeedBannerAdConfig.getInstance().feedSwitch == 1

    /** The feed card of the sign-in popup (SignInFeedAdConfig feed_switch). */
    val isSignInFeedShow: Boolean
        get() = SignInFeedAdConfig.getInstance().feedSwitch == 1

    @JvmStatic
    fun signInModuleOpen(): Boolean = SignInRewardAdConfig.getSignInRewardConfig().signInSwitch == 1

    @JvmStatic
    fun redPacketModuleOpen(): Boolean = RedPacketRewardAdConfig.getInstance().rewardSwitch == 1

    /** The task list (the task video config's whole switch). */
    @JvmStatic
    fun taskModuleOpen(): Boolean = TaskVideoRewardAdConfig.getTaskVideoRewardConfig().wholeSwitch == 1

    @JvmStatic
    fun taskVideoModuleOpen(): Boolean = TaskVideoRewardAdConfig.getTaskVideoRewardConfig().isRewardSwitchOn

    @JvmStatic
    fun taskWifiModuleOpen(): Boolean = TaskWifiListRewardAdConfig.getTaskWifiListRewardConfig().isWifiConnSwitchOn
}
