/*
 * Loads and shows a reward ad for the "4video_task" slot from an Activity context. When the ad
 * closes, it tells closeFun whether a reward was granted. A context that is not a live Activity
 * returns without loading anything.
 */
package com.quararex.lstt.benefits.video_gold

import android.app.Activity
import android.content.Context
import android.view.View
import com.quararex.lstt.benefits.ad.RewardAdHelper
import com.quararex.lstt.benefits.ad.RewardAdListener
import q5.ActivityLauncher
import r5.Logger
import y5.ToastUtils

object VideoGlodAdLoader {

    fun loadTimeRewardAd(context: Context?, closeFun: ((Boolean) -> Unit)?) {
        val activity = context as? Activity
        if (!ActivityLauncher.isActivityAlive(activity)) {
            return
        }
        Logger.info("loadTimeRewardAd start")

        RewardAdHelper.loadRewardAd(
            activity!!,
            "4video_task",
            object : RewardAdListener<Any?> {

                // Holds the last value from onReward, so closeFun gets false if onReward never
                // fired before onClose.
                var isReward: Boolean = false

                override fun onAdShow(unifiedVivoRewardVideoAd: Any?) {}

                override fun onAdClick(clickView: View?, unifiedVivoRewardVideoAd: Any?) {}

                override fun onAdCreativeClick(view: View?, unifiedVivoRewardVideoAd: Any?) {}

                override fun onReward(isEnd: Boolean) {
                    isReward = isEnd
                }

                override fun onVideoComplete() {}

                override fun onClose() {
                    closeFun?.invoke(isReward)
                }

                // A load error only logs and shows a toast; closeFun is not called here.
                override fun onError(code: Int, msg: String?) {
                    Logger.info("loadRewardAd onFail${code}---${msg}")
                    ToastUtils.show(
                        activity,
                        "加载失败，请稍后重试！", 0
                    )
                }
            }
        )
    }

}
