/*
 * Drives one loader's full-screen ads for a screen, using scene ids from a (container, activity,
 * pause) triple where -1 turns that use off. resume restarts the loader and has scheduleAd post a
 * delayed show on the handler, and pause removes pending posts and reports the loader's state.
 * attachContainer shows an ad inside a given container layout instead. Once showAdDelayed has
 * shown an ad, adShown stops any later delayed show on this controller.
 */
package app.fullscreenad

import android.app.Activity
import android.os.Handler
import android.view.View
import com.elbebex.ad.widget.AdContainerFrameLayout
import com.elbebex.advertise.bririnor.config.FullScreenVideoOuterAdConfig
import com.zennora.pro.launcher.R
import md.FullScreenAdLoader
import md.FullScreenAdManager

class FullScreenAdController(sceneTriple: Triple<Int, Int, Int>) {
    val containerSceneId: Int
    val activitySceneId: Int
    val pauseSceneId: Int
    var adLoader: FullScreenAdLoader? = null
    private val handler = Handler()
    var adShown = false

    init {
        adLoader = FullScreenAdManager.createLoader()
        containerSceneId = sceneTriple.first
        activitySceneId = sceneTriple.second
        pauseSceneId = sceneTriple.third
    }

    fun destroy() {
        adLoader?.onDestroy()
    }

    fun pause() {
        // Drops every pending delayed show, so one posted by scheduleAd cannot fire while paused.
        handler.removeCallbacksAndMessages(null)
        adLoader?.apply {
            onPause()
            if (pauseSceneId == -1) {
                // This return leaves pause itself, not just the apply block, so no state is
                // reported.
                return
            }
            FullScreenAdManager.reportState(getState(pauseSceneId))
        }
    }

    fun resume(activity: Activity?) {
        adLoader?.apply {
            onResume()
            if (activitySceneId == -1) {
                // Leaves resume entirely, so scheduleAd is not reached; with a null loader,
                // scheduleAd runs and does its own check.
                return
            }
            FullScreenAdManager.reportState(null)
        }
        scheduleAd(activity)
    }

    fun scheduleAd(activity: Activity?) {
        if (activitySceneId == -1) {
            return
        }
        val config: FullScreenVideoOuterAdConfig = FullScreenVideoOuterAdConfig.getConfig()
        if (!adShown && config.isEnabled()) {
            // The delay is the config's getDelayTime, in milliseconds as postDelayed expects.
            handler.postDelayed(
                {
                    showAdDelayed(activity, this)
                },
                config.getDelayTime().toLong(),
            )
        }

    }

    companion object {
        private fun showAdDelayed(activity: Activity?, controller: FullScreenAdController) {
            // Checked again when the post runs, since the activity may have finished during the
            // delay.
            if (activity == null ||
                activity.isFinishing ||
                activity.isDestroyed ||
                controller.adShown
            ) {
                return
            }
            controller.adLoader?.apply {
                // Set before showAd, so any later delayed show sees the ad as already shown.
                controller.adShown = true
                showAd(activity, null, controller.activitySceneId)
            }
        }
    }

    fun attachContainer(containerLayout: AdContainerFrameLayout?) {
        if (containerSceneId == -1) {
            return
        }
        // The container starts hidden; nothing in this class makes it visible again.
        containerLayout?.visibility = View.GONE
        containerLayout?.setTopLineEnable(false)
        containerLayout?.setBottomLineEnable(false)
        containerLayout?.setBackgroundResource(R.drawable.feed_check_result_dialog_bg)
        adLoader?.showAd(containerLayout?.context, containerLayout, containerSceneId)
    }
}
