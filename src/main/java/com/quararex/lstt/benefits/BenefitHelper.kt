/*
 * Decides whether to show the benefits feature's new-user red-packet dialog or sign-in page, and
 * keeps the related flags and counters in the "sp_benefit" preference store. The public checks run
 * in the same order: platform support from VersionUtils, then a sticky Benefits-tab probe against
 * a TabHostActivity, then the new-user test, which queues the dialog on the shared DialogQueue.
 * checkSignDialogShow adds cooldowns measured from the last new-user dialog (in memory) and the
 * last sign-in page launch (persisted). The object also sends analytics events, opens the
 * withdrawal page through a browser intent, and caches the user info fetched by UserInfoRequest.
 */
package com.quararex.lstt.benefits

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri

import bluefay.app.TabHostActivity

import com.elbebex.advertise.config.benefit.SignInFeedAdConfig
import com.quararex.lstt.benefits.ad.InsertScreenAdHelper
import com.quararex.lstt.benefits.dialog.RewardDoubleSuccessDialogActivity
import com.quararex.lstt.benefits.newuser.NewUserRedPacketDialog
import com.quararex.lstt.benefits.request.BenefitUserInfo
import com.quararex.lstt.benefits.request.UserInfoRequest
import com.quararex.lstt.benefits.signin.IntegralSignInUtils

import ci.ConfigManager
import g5.VersionUtils
import lf.DialogQueue
import q5.ActivityLauncher
import q5.PrefStore
import r5.Logger
import vh.Analytics
import vh.AppContextHolder

import org.json.JSONObject

/**
 * The object keeps Activity references in its fields, and this annotation turns off the lint check
 * that flags such static fields.
 */
@SuppressLint("StaticFieldLeak")
object BenefitHelper {
    /**
     * Reads as true until realShowNewUserGuideDialog first shows the dialog and writes false, so
     * the new-user dialog can show only once per install.
     */
    private const val SP_BENEFIT_NEW_USER = "benefit_new_user"
    const val SP_BENEFIT = "sp_benefit"
    const val SP_BENEFIT_LAST_COIN = "benefit_last_coin"
    private const val SP_BENEFIT_SIGN_IN_CALENDAR_TITLE = "benefit_sign_in_calendar_title"
    private const val SP_BENEFIT_SIGN_IN_RESULT = "benefit_sign_in_"
    private const val SP_BENEFIT_SIGN_IN_CONTINUES_DAYS = "benefit_sign_in_continues_days"
    private const val SP_BENEFIT_NEW_USER_WITHDRAW = "benefit_new_user_withdraw"
    private const val SP_BENEFIT_NEW_USER_WITH_BANNER = "benefit_new_user_with_banner"
    private const val SP_BENEFIT_NEW_USER_GOT_COIN = "benefit_new_user_got_coin"
    private const val SP_BENEFIT_NEW_USER_WITHDRAW_GUIDE = "benefit_new_user_withdraw_guide"
    const val BUS_CHANNEL = "benefit"
    const val BUS_CHANNEL_WITHDRAWAl = "benefit_withdraw"
    const val BUS_CHANNEL_BUBBLE = "benefit_bubble"
    const val BUS_CHANNEL_EXIT = "benefit_exit"
    const val JUMP_BENEFIT_DOUBLE_PAGE = "benefit_double_page"
    /**
     * Holds the epoch-millisecond time of the last sign-in page launch, which checkSignDialogShow
     * compares against the cooldown.
     */
    private const val SP_BENEFIT_SIGN_SHOW_TIME = "benefit_sign_show_time"
    private const val SP_BENEFIT_CALENDAR_SWITCH = "benefit_calendar_switch"

    var mWifiListRewardNum = 0
    /**
     * connActContext and beneActContext are only read by the curPage checks, which compare simple
     * class names.
     */
    var connActContext: Activity? = null
    var beneActContext: Activity? = null
    /**
     * Filled only by a successful getBenefitUserInfo request; a failed request leaves the previous
     * value in place.
     */
    private var userInfo: BenefitUserInfo? = null

    var baseAcr: Activity? = null
    var todaySignIn = false
    var mWalletClockClick = false

    /**
     * Sticky: once a TabHostActivity reports a Benefits tab, this stays true for the life of the
     * process.
     */
    private var hasBenefitTab = false

    /**
     * Stays 0 until the new-user dialog shows in this process, so the gap since the guide is then
     * the whole epoch time and passes any cooldown.
     */
    private var newUserGuidShowTime: Long = 0

    /**
     * All three gates must pass. A missing "bubblereward_sdkad" config counts as enabled because
     * bubble_switch defaults to 1; any other value, such as 0, disables it.
     */
    fun isBenefitBubbleSupport(context: Context?): Boolean {
        if (!VersionUtils.isTaijiSupported()) {
            Logger.d("fxa benefit taiji not support")
            return false
        }
        val bubbleConfig = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig("bubblereward_sdkad")
        if (bubbleConfig != null && bubbleConfig.optInt("bubble_switch", 1) != 1) {
            Logger.d("fxa benefit config not support")
            return false
        }
        initBenefitTabCheck(context)
        if (!hasBenefitTab) {
            Logger.d("fxa benefit tab not found")
            return false
        }

        return true
    }

    @JvmStatic
    fun check(context: Context, ignoreOldSwitcher: Boolean = false): Boolean {
        if (!VersionUtils.isTaijiSupported()) {
            Logger.d("fxa benefit module taiji not support")
            return false
        }
        initBenefitTabCheck(context)
        if (!hasBenefitTab) {
            Logger.d("fxa benefit tab not found")
            return false
        }
        return checkOrShowNewUserGuid(context, ignoreOldSwitcher)
    }

    /**
     * True only when the app has never been updated since install and the dialog-shown flag still
     * holds its default of true.
     */
    private fun checkIsNewUser(context: Context): Boolean {
        if (!newInstallUser(context) || !needNewUserDialogShow()) {
            return false
        }
        return true
    }

    /**
     * These flags are one-way: nothing in this object sets them back to false.
     */
    fun updateNewUserGotCoinStatus() = PrefStore.putBoolean(SP_BENEFIT, SP_BENEFIT_NEW_USER_GOT_COIN, true)
    fun isNewUserGotCoin(): Boolean = PrefStore.getBoolean(SP_BENEFIT, SP_BENEFIT_NEW_USER_GOT_COIN, false)

    fun updateNewUserWithdrawStatus() = PrefStore.putBoolean(SP_BENEFIT, SP_BENEFIT_NEW_USER_WITHDRAW, true)
    fun isNewUserWithdraw(): Boolean = PrefStore.getBoolean(SP_BENEFIT, SP_BENEFIT_NEW_USER_WITHDRAW, false)

    fun updateNewUserWithdrawGuideStatus() = PrefStore.putBoolean(SP_BENEFIT, SP_BENEFIT_NEW_USER_WITHDRAW_GUIDE, true)
    fun isNewUserWithdrawGuide(): Boolean = PrefStore.getBoolean(SP_BENEFIT, SP_BENEFIT_NEW_USER_WITHDRAW_GUIDE, false)

    fun setNewUserDialogWithBannerShow() {
        PrefStore.putBoolean(SP_BENEFIT, SP_BENEFIT_NEW_USER_WITH_BANNER, true)
    }
    fun isNewUserDialogWithBannerShown() : Boolean {
        return PrefStore.getFlag(SP_BENEFIT, SP_BENEFIT_NEW_USER_WITH_BANNER, false)
    }

    @JvmStatic
    fun setTodaySignIn() {
    }

    /**
     * ignoreOldSwitcher=true skips the NewUserConfig switch. The show task is queued, and it is
     * also run at once if the queue reports pending. realShowNewUserGuideDialog's guards then
     * decide whether anything appears. The return value is true whenever queuing happened, even if
     * those guards later skip the dialog.
     */
    private fun checkOrShowNewUserGuid(context: Context, ignoreOldSwitcher: Boolean = false): Boolean {
        val isNewUserRedPacketSupport = if (ignoreOldSwitcher) true else NewUserConfig.isNewUserRedPacketSupport()
        val isNewUser = checkIsNewUser(context)
        if (isNewUserRedPacketSupport && isNewUser) {
            DialogQueue.getInstance().enqueue {
                realShowNewUserGuideDialog(context)
            }
            if (DialogQueue.getInstance().pending) {
                realShowNewUserGuideDialog(context)
            }
            return true
        }
        return false
    }

    /**
     * Skips the dialog when another dialog is showing or coins were already granted. After showing
     * it, this records the time for the sign-in cooldown and clears the new-user flag, so
     * checkIsNewUser returns false from then on.
     */
    private fun realShowNewUserGuideDialog(context: Context) {
        if (DialogQueue.getInstance().isShowing) {
            return
        }
        if (isNewUserGotCoin()) {
            return
        }
        NewUserRedPacketDialog.show(context)
        newUserGuidShowTime = System.currentTimeMillis()
        PrefStore.putBoolean(SP_BENEFIT, SP_BENEFIT_NEW_USER, false)
    }

    fun needNewUserDialogShow(): Boolean {
        return PrefStore.getBoolean(SP_BENEFIT, SP_BENEFIT_NEW_USER, true)
    }

    fun saveBenefitSignInCalendarTitle(title: String?) = PrefStore.putString(SP_BENEFIT, SP_BENEFIT_SIGN_IN_CALENDAR_TITLE, title)

    fun getBenefitSignInCalendarTitle(): String? = PrefStore.getString(SP_BENEFIT, SP_BENEFIT_SIGN_IN_CALENDAR_TITLE, "")

    fun saveBenefitSignInContinueDays(days: Int) = PrefStore.putInt(SP_BENEFIT, SP_BENEFIT_SIGN_IN_CONTINUES_DAYS, days)

    /**
     * Returns -1 when the continue-days count was never saved, which separates "unknown" from 0
     * days.
     */
    fun getBenefitSignInContinueDays(): Int = PrefStore.getInt(SP_BENEFIT, SP_BENEFIT_SIGN_IN_CONTINUES_DAYS, -1)

    /**
     * A fresh install has equal first-install and last-update times, so the result is true. After
     * any app update lastUpdateTime is later, so the result is false. A null context or package
     * manager also gives false.
     */
    fun newInstallUser(context: Context?): Boolean {
        var result = false
        if (context != null) {
            context.packageManager?.let {
                val old = it.getPackageInfo(context.packageName, 0)
                if (old != null) {
                    if (old.firstInstallTime == old.lastUpdateTime) {
                        result = true
                    }
                }
            }
        }
        return result
    }

    @JvmStatic
    fun event(eventId: String, from: String? = null, state: String? = null, style: String? = null, action: String? = null) {
        Logger.i("benefit event : $eventId")
        val json = JSONObject()
        try {
            from?.let {
                json.put("from", from)
            }
            state?.let {
                json.put("state", state)
            }
            style?.let {
                json.put("style", style)
            }
            action?.let {
                json.put("action", action)
            }
        } catch (e: Exception) {

        }
        Analytics.onEvent(eventId, json.toString())
    }

    /**
     * An explicit activity takes precedence over the stored beneActContext. Matching is by simple
     * class name only, and null in both places gives false.
     */
    fun curPageIsBenefitAct(activity: Activity? = null): Boolean {
        if (activity != null) {
            return "BenefitsMainActivity" == activity.javaClass.simpleName
        }
        return "BenefitsMainActivity" == beneActContext?.javaClass?.simpleName
    }

    fun curPageIsConnectAct(): Boolean {
        return "ConnectActivity" == connActContext?.javaClass?.simpleName
    }

    @JvmStatic
    fun ifNeedOpenDoublePage(context: Activity, intent: Intent?) {
        Logger.d("fxa ifNeedOpenDoublePage")
        if (intent == null) {
            Logger.d("fxa ifNeedOpenDoublePage intent null,return")
            return
        }
        val benefitJump = intent.getStringExtra("jump_benefit")
        if (JUMP_BENEFIT_DOUBLE_PAGE == benefitJump) {
            Logger.d("fxa ifNeedOpenDoublePage loadDirect")
            InsertScreenAdHelper.loadDirect(context) {
                val fromWhere = intent.getSerializableExtra("funType") as? BenefitFunType
                val coins = intent.getIntExtra("bubbleId", 0)
                val from = intent.getStringExtra("checkId")
                RewardDoubleSuccessDialogActivity.show(context, fromWhere, null, null, coins, from)
            }
        }
    }

    /**
     * Only a TabHostActivity can set the flag; any other context, or null, leaves the earlier
     * result unchanged.
     */
    private fun initBenefitTabCheck(context: Context?) {
        if (context is TabHostActivity) {
            if (hasBenefitTab || context.hasTab("Benefits")) {
                hasBenefitTab = true
            }
        }
    }

    @JvmStatic
    fun toWithdrawalPage(activity: Activity, pageUrlTransformer: ((String) -> String)? = null) {
        var url = NewUserConfig.getWithdrawalPageUrl()
        url = pageUrlTransformer?.invoke(url) ?: url
        val intent = Intent("wifi.intent.action.BROWSER", (Uri.parse(url)))
        intent.setPackage(activity.packageName)
        intent.putExtra("showactionbar", false)
        intent.putExtra("changecustomeractionbar", Color.parseColor("#FB3641"))
        ActivityLauncher.start(activity, intent)
    }

    @JvmStatic
    fun toWithdrawalPage(activity: Context, pageUrlTransformer: ((String) -> String)? = null) {
        var url = NewUserConfig.getWithdrawalPageUrl()
        url = pageUrlTransformer?.invoke(url) ?: url
        val intent = Intent("wifi.intent.action.BROWSER", (Uri.parse(url)))
        intent.setPackage(activity.packageName)
        intent.putExtra("showactionbar", false)
        intent.putExtra("changecustomeractionbar", Color.parseColor("#FB3641"))
        ActivityLauncher.start(activity, intent)
    }

    /**
     * Returns the cached value unless it is null or forceRefresh is set. A cache hit calls the
     * callback synchronously; otherwise it is called from the request's response. A failed request
     * returns null to the callback.
     */
    fun getBenefitUserInfo(forceRefresh: Boolean = false, callback: ((BenefitUserInfo?) -> Unit)) {
        userInfo.let {
            if (it == null || forceRefresh) {
                UserInfoRequest.requestUserInfo { resp ->
                    if (resp.success()) {
                        userInfo = resp.data
                        callback(userInfo)
                    } else {
                        callback(null)
                    }
                }
            } else {
                callback(it)
            }
        }
    }

    /**
     * Gates run in order: platform support, the new-user dialog, skipSignDialog, the guide
     * cooldown, top activity, other dialogs showing, and then the sign-in cooldown. skipSignDialog
     * defaults to true, so callers must pass false to reach the sign-in page.
     */
    fun checkSignDialogShow(context: Context, skipSignDialog: Boolean = true) {
        if (!VersionUtils.isTaijiSupported()) {
            Logger.d("fxa benefit module taiji not support")
            return
        }
        if (checkOrShowNewUserGuid(context) || skipSignDialog) {
            return
        }
        // popColdTime is converted from minutes to milliseconds; for example, 30 gives 1,800,000
        // ms. The same interval is used for both cooldowns below.
        val intervalMs = SignInFeedAdConfig.getInstance().popColdTime * 60 * 1000
        val sinceNewUserGuide = System.currentTimeMillis() - newUserGuidShowTime
        if (sinceNewUserGuide < intervalMs.toLong()) {
            Logger.d("fxa sign_dialog new_user interval invalid time->$sinceNewUserGuide:interval->$intervalMs")
            return
        }
        // The sign-in page opens only when the top activity's simple class name is
        // CleanMainActivity.
        val topActivity = AppContextHolder.getTopActivity()
        if (topActivity::class.java.simpleName != "CleanMainActivity") {
            Logger.d("fxa sign_dialog top act not main")
            return
        }
        if (DialogQueue.getInstance().isShowing) {
            Logger.d("fxa sign_dialog other dialog showing")
            return
        }
        // With no stored time the default is 0, so the interval equals the current time and the
        // page shows. The stamp is written after the launch, which starts the next cooldown.
        val interval = System.currentTimeMillis() - PrefStore.getLong(SP_BENEFIT, SP_BENEFIT_SIGN_SHOW_TIME, 0)
        if (interval > intervalMs) {
            Logger.d("fxa sign_dialog show")
            IntegralSignInUtils.toSignInActivity(context)
            PrefStore.putLong(SP_BENEFIT, SP_BENEFIT_SIGN_SHOW_TIME, System.currentTimeMillis())
        } else {
            Logger.d("fxa sign_dialog interval invalid time->${interval}:interval->$intervalMs")
        }
    }
}
