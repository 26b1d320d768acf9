package com.quararex.lstt.benefits.ad

import android.app.Activity
import ff.SceneAd
import log.Logger
import pe.AdRegistry

/**
 * The benefit pages' interstitial ad ("interstitial_welfare"), shown through the ad SDK over an
 * activity. The callback runs once the ad is closed, or at once when none could be shown, so the
 * step after the ad always follows.
 */
object InsertScreenAdHelper {
    const val SCENE = "interstitial_welfare"

    @JvmStatic
    @JvmOverloads
    fun loadInsertScreenAd(activity: Activity?, from: String? = null, callback: () -> Unit) {
        if (activity == null || activity.isFinishing) {
            callback.invoke()
            return
        }
        Logger.debug("fxa insert screen ad from $from")
        AdRegistry.showAd(activity, SCENE, object : SceneAd.Callback {
            private var done = false

            private fun finish() {
                if (!done) {
                    done = true
                    callback.invoke()
                }
            }

            override fun onLoaded() {}
            override fun onShown() {}
            override fun onVideoCompleted(rewarded: Boolean) {}
            override fun onRewardedClosed() = finish()
            override fun onNotRewarded() = finish()
            override fun onClosed() = finish()
            override fun onFailed(code: String?, message: String?) = finish()
        })
    }

    /**
     * Shows the interstitial on the page that asked for it, with nothing after it.
     */
    @JvmStatic
    fun realLoad(activity: Activity?) {
        loadInsertScreenAd(activity, null) {}
    }

    @JvmStatic
    fun loadDirect(activity: Activity?, callback: () -> Unit) {
        loadInsertScreenAd(activity, null, callback)
    }
}
