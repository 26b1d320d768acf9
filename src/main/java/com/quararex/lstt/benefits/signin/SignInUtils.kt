/*
 * Runs a sign-in by showing a rewarded ad, then opens the sign-in result page once the ad closes
 * after a successful reward. signIn puts the button view into its waiting state, and
 * startLoadRewardAd registers a listener that restores the button when the ad shows, fails or
 * closes. The shared signResult field is reset before each load, set by onReward and read in
 * onClose, so the reward callback must arrive before close for the result page to open.
 */
package com.quararex.lstt.benefits.signin

import android.app.Activity
import android.content.Context
import android.view.View
import com.quararex.lstt.benefits.ad.RewardAdHelper
import com.quararex.lstt.benefits.ad.RewardAdListener
import com.quararex.lstt.benefits.ext.updateBtnRewardStatus
import kotlin.jvm.JvmStatic
import log.Logger

object SignInUtils {

    /**
     * Set to true only when a sign-in that was not started automatically gets an ad error; nothing
     * in this object clears it.
     */
    var needCheck = false

    @JvmStatic
    fun signIn(context: Context, view: View?, fromAuto: Boolean = false) {
        // Only an Activity can host the ad; any other context is logged and the button is left
        // untouched.
        if (context is Activity) {
            // Called with false here and with true from onAdShow, onError and onClose, so every ad
            // flow that reaches one of those callbacks flips the button back.
            view?.updateBtnRewardStatus(false, "sign double btn clk")
            startLoadRewardAd(context, view, "reward_benefits_sign_in", fromAuto)
        } else {
            Logger.info("fxa SignInUtils context is not activity")
        }
    }

    /**
     * Outcome of the most recent reward callback, reset for each load and consulted when the ad
     * closes.
     */
    private var signResult = false

    private fun startLoadRewardAd(
        context: Activity, view: View?,
        adPosition: String, fromAuto: Boolean = false
    ) {
        // Reset so that a reward from an earlier ad cannot open the result page for this one.
        signResult = false
        RewardAdHelper.loadRewardAd(context,
            adPosition,
            object : RewardAdListener<Any> {
                override fun onAdCreativeClick(view: View?, adObj: Any?) {}
                override fun onAdClick(errorCode: View?, adObj: Any?) {}
                override fun onAdShow(adObj: Any?) {
                    view?.updateBtnRewardStatus(true, "sign onAdShow")
                }

                override fun onVideoComplete() {}

                override fun onError(code: Int, message: String?) {
                    if (!fromAuto) {
                        needCheck = true
                    }
                    view?.updateBtnRewardStatus(true, "sign onError")
                }

                override fun onClose() {
                    view?.updateBtnRewardStatus(true, "sign onClose")
                    // A failed or missing reward only restores the button; the result page needs
                    // onReward(true) before close.
                    if (signResult) toResultPage(context)

                }

                override fun onReward(weatherSuccess: Boolean) {
                    Logger.info("fxa sign in ->$weatherSuccess")
                    signResult = weatherSuccess
                }
            })
    }

    /**
     * Opens the result activity and finishes the caller only when it is a SignInDialog; any
     * exception is logged instead of thrown.
     */
    fun toResultPage(context: Activity) {
        try {
            IntegralSignInUtils.toSignInResultActivity(context)
            if (context is SignInDialog) {
                context.finish()
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }
}
