/*
 * Loads the rewarded ad for placement "game_acc_reward" and reports, when the ad closes, whether a
 * reward was granted.
 */
package reward

import ad.RewardAdListener
import ad.RewardAdManager
import android.app.Activity
import android.widget.Toast
import launcher.ActivityLauncher
import log.Logger
import utils.ToastUtils

object RewardAdLoader {
    /**
     * 激励视频
     * closeFun 是否奖励了
     */
    fun loadAd(activity: Activity?, closeFun: (Boolean) -> Unit) {
        // If the activity is not alive, does nothing and never calls closeFun.
        if (!ActivityLauncher.isAlive(activity)) {
            return
        }
        Logger.logMessage("xyz loadTimeRewardAd start")
        RewardAdManager.loadRewardAd(activity, "game_acc_reward", object : RewardAdListener() {

            // Each load gets its own listener, so this flag starts false for each ad; onReward
            // sets it and onClose passes it on.
            private var rewarded: Boolean = false

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                Logger.logMessage("xyz loadRewardAd onError$code---$message")
                // This error path shows a toast and does not call closeFun.
                ToastUtils.show(activity, "加载失败，请稍后重试！", Toast.LENGTH_LONG)
            }

            override fun onClose() {
                super.onClose()
                Logger.logMessage("xyz loadRewardAd onClose")
                closeFun(rewarded)
            }

            override fun onReward(reward: Boolean) {
                super.onReward(reward)
                Logger.logMessage("xyz loadRewardAd onReward : $reward")
                rewarded = reward
            }
        })
    }

}
