/*
 * Decides whether to overlay a full-screen BenefitSurpriseView on an Activity's content when tabs
 * change or the page resumes. checkShowSurpriseView gates on remote config switches, the TaiChi
 * value, the presence of a "Benefits" tab and a changed index. checkShowSurprise then either
 * toggles an existing overlay's visibility or, for tab 0, asks the presenter and adds a new
 * overlay once it answers true. mIndex remembers the last handled tab and is reset by onDestroy.
 * lifecycleValid is flipped by onResume and onPause, so an answer that arrives while paused adds
 * nothing. Back presses are forwarded to the overlay.
 */
package com.quararex.lstt.benefits.surprise

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import bluefay.app.TabHostActivity
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.surprise.view.BenefitSurpriseView
import config.ConfigReader
import log.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util.TaiChiStringUtil
import util.ActivityLauncher

/**
 * 控制领取红包的TabSelect事件
 */
object BenefitSurpriseHelper : KoinComponent {

    /**
     * Key passed to TaiChiStringUtil in checkTaichi.
     */
    private const val TAICHI_KEY = "V1_LSKEY_113214"

    /**
     * Config section holding every switch read below; a missing key reads as 0, which counts as
     * off.
     */
    const val SURPRISE_CONFIG_KEY = "home_surpriseredbag"

    /**
     * Resolved lazily through Koin on first use.
     */
    private val mBenefitSurprisePresenter by inject<BenefitSurprisePresenter>()

    /**
     * Last tab index handled; -1 means none, so after a reset any index other than -1 is processed
     * again.
     */
    private var mIndex = -1

    /**
     * True between onResume and onPause; rechecked when the presenter's asynchronous answer
     * arrives.
     */
    private var lifecycleValid = false

    fun checkShowSurpriseView(activity: Activity?, index: Int) {
        if (!checkTaichi() || !switchOn()) {
            Logger.debug("switch or taichi off")
            return
        }
        // A null activity or one that is not a TabHostActivity skips the tab check and continues.
        if (activity != null && activity is TabHostActivity) {
            if (activity.getTabByTag("Benefits") == null) {
                // activity当中并不存在权益tab不检查弹出事件
                Logger.debug("activity find benefit tab null return")
                return
            }
        }
        // Example: with mIndex 0, selecting tab 0 again returns here, while selecting tab 2 goes
        // on to hide an existing overlay.
        if (index == -1 || index == mIndex) {
            return
        }
        checkShowSurprise(activity, index)
        // Recorded even when checkShowSurprise did nothing, such as for an invalid activity.
        mIndex = index
    }

    /**
     * 权益红包首次选中
     */
    fun firstTabSelected(): Boolean {
        // True once tab 0 is the last index handled.
        return mIndex == 0
    }

    /**
     * Either the red packet switch or the sign switch is enough to enable the overlay.
     */
    private fun switchOn() = redPacketSwitchOn() || signSwitchOn()

    /**
     * sign switch
     */
    fun signSwitchOn() =
        (ConfigReader.getInt(SURPRISE_CONFIG_KEY, "checkin_allshow", 0) == 1)


    /**
     * red packet switch
     */
    fun redPacketSwitchOn(): Boolean {
        return ConfigReader.getInt(SURPRISE_CONFIG_KEY, "redbag_show", 0) == 1
    }

    /**
     * 获取分日开关
     */
    fun getSignChildSwitchByDay(day: Int): Boolean {
        // Only days 1 to 3 have keys; any other day, including 0 or 4, yields false.
        return when (day) {
            1 -> {
                ConfigReader.getInt(
                    SURPRISE_CONFIG_KEY,
                    "checkin_firstshow",
                    0
                ) == 1
            }
            2 -> {
                ConfigReader.getInt(
                    SURPRISE_CONFIG_KEY,
                    "checkin_secondshow",
                    0
                ) == 1
            }
            3 -> {
                ConfigReader.getInt(
                    SURPRISE_CONFIG_KEY,
                    "checkin_thirdshow",
                    0
                ) == 1
            }
            else -> {
                false
            }
        }
    }

    fun handleBackEvent(activity: Activity): Boolean {
        // Returns false when no overlay is present, leaving the back press to the caller.
        return findBenefitSurpriseViewInActivity(activity)?.handleBackEvent() ?: false
    }

    fun onDestroy(activity: Activity?) {
        // Forgetting the last tab makes the next selection run again even if its index matches.
        mIndex = -1
    }

    /**
     * 当权益页面发生onResume时，尝试去检测一下当前页面情况
     */
    fun onResume(activity: Activity?) {
        // Set before the validity check, so even an invalid activity marks the lifecycle as live.
        lifecycleValid = true
        if (!ActivityLauncher.isActivityValid(activity)) {
            return
        }
        val benefitSurpriseView = findBenefitSurpriseViewInActivity(activity!!)
        if (benefitSurpriseView != null) {
            /**
             * 进行布局纠正
             */
            benefitSurpriseView.checkToCorrection(true)
        } else if (activity is TabHostActivity) {
            // A failed tab lookup becomes -1, which is ignored below.
            val index = try {
                activity.getTabIndex(activity.getTabTag(activity.getCurrentTab()))
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
            if (index == 0) {
                // Goes through the full gate, so if mIndex is already 0 nothing is requested.
                checkShowSurpriseView(activity, index)
            }
        }
    }

    fun onPause(activity: Activity?) {
        lifecycleValid = false
    }

    /**
     * 查找Activity的content布局当中的BenefitSurpriseView
     */
    private fun findBenefitSurpriseViewInActivity(activity: Activity): BenefitSurpriseView? {
        val parentView = findSurpriseParentViewGroup(activity) ?: return null
        // The search covers only the android.R.id.content subtree.
        return parentView.findViewById(R.id.benefitSurpriseView)
    }

    internal fun findSurpriseParentViewGroup(activity: Activity): ViewGroup? {
        return activity.findViewById(android.R.id.content)
    }

    /**
     * 检查当前Activity生命周期是否有意义
     * 1. activity有值
     * 2. activity非 null 同时存在，开始执行检查流程
     */
    private fun checkShowSurprise(activity: Activity?, tabSelectIndex: Int) {
        if (!ActivityLauncher.isActivityValid(activity)) {
            return
        }
        val findBenefitSurpriseView = findBenefitSurpriseViewInActivity(activity!!)
        // An existing overlay is shown on tab 0 and hidden on other tabs, but never removed here.
        if (findBenefitSurpriseView != null) {
            Logger.debug("checkShowSurprise is showing")
            if (tabSelectIndex == 0) {
                findBenefitSurpriseView.visibility = View.VISIBLE
            } else {
                findBenefitSurpriseView.visibility = View.GONE
            }
        } else {
            // Without an overlay, only tab 0 triggers a remote request.
            if (tabSelectIndex != 0) {
                return
            }
            Logger.debug("checkShowSurprise isn't showing need request")
            mBenefitSurprisePresenter.fetchRemoteInfoStatus { status, _ ->
                Logger.debug("checkShowSurprise request can show : $status")
                if (status) {
                    (if (!ActivityLauncher.isActivityValid(activity) || !lifecycleValid) {
                        false
                    } else {
                        val findSurpriseParentViewGroup =
                            findSurpriseParentViewGroup(activity)
                        if (findSurpriseParentViewGroup != null) {
                            val mBenefitSurpriseView = BenefitSurpriseView(activity).apply {
                                id = R.id.benefitSurpriseView
                                layoutParams = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                // Removes the overlay when it closes. When forcedDrag is true, it
                                // posts a fresh check to the content view so a new request can add
                                // the overlay again. It returns forcedDrag as the listener's
                                // result.
                                setOnCloseListener { forcedDrag ->
                                    Logger.debug("BenefitSurpriseView close")
                                    if (ActivityLauncher.isActivityValid(activity)) {
                                        findSurpriseParentViewGroup(activity)?.removeView(this)
                                    }
                                    if (forcedDrag) {
                                        findSurpriseParentViewGroup(activity)
                                            ?.post {
                                                checkShowSurprise(
                                                    activity,
                                                    tabSelectIndex
                                                )
                                            }
                                    }
                                    forcedDrag
                                }
                            }
                            findSurpriseParentViewGroup.addView(mBenefitSurpriseView)
                            Logger.debug("checkShowSurprise add show success")
                            true
                        } else false
                    })
                } else false
            }
        }
    }

    /**
     * The gate passes exactly when TaiChiStringUtil.isEmptyValue returns true for TAICHI_KEY.
     */
    private fun checkTaichi(): Boolean = TaiChiStringUtil.isEmptyValue(TAICHI_KEY)
}
