/*
 * Shows a dialog-styled result screen after a benefit action, filling its coin, title and
 * withdrawal texts according to the BenefitFunType passed in the launching intent. The companion
 * show packs the extras, onCreate reads them through parseIntent, wires the views and calls
 * bindData, and may load a feed ad into the ad container. The double button loads a reward ad, and
 * when a granted reward's ad closes, loadInterstitiaAdWaitResume waits for onResume before
 * loadInterstitiaAdDirect hands off to another page and finishes. The fields resumed,
 * rewardResult, sendShowInsertAdMsg and waitingResumeCallBack carry this flow between callbacks,
 * and finish reads sendShowInsertAdMsg to decide whether to trigger an insert-screen ad or post
 * DialogCloseMessage.
 */
package com.quararex.lstt.benefits.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.elbebex.advertise.config.benefit.RewardDoubleAdConfig
import com.quararex.lstt.benefits.BenefitFunType
import com.quararex.lstt.benefits.BenefitHelper
import com.quararex.lstt.benefits.BenefitSwitcher
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.ad.InsertScreenAdHelper
import com.quararex.lstt.benefits.ad.RewardAdHelper
import com.quararex.lstt.benefits.ad.RewardAdListener
import com.quararex.lstt.benefits.ad.signin.SignInFeedAdEngine
import com.quararex.lstt.benefits.ext.click
import com.quararex.lstt.benefits.message.DialogCloseMessage
import com.quararex.lstt.benefits.message.SignInMsg
import com.quararex.lstt.benefits.message.UpdateUserInfoMsg
import com.quararex.lstt.benefits.request.BenefitResponse
import com.quararex.lstt.benefits.request.BenefitUserInfo
import com.quararex.lstt.benefits.request.SignInRequest
import com.quararex.lstt.benefits.signin.SignInResult
import launcher.ActivityLauncher
import common.EventCallback
import common.Logger
import statusbar.StatusBarUtils
import appcontext.AppContextHolder
import messagebus.MessageBus
import version.VersionUtils
import feedad.FeedAdCallback

/**
 * 签到结果页
 */
class RewardResultDialogActivity : AppCompatActivity() {
    private var mAdContainer: FrameLayout? = null
    private var mAdContainerParent: FrameLayout? = null
    /**
     * True between onResume and onPause or onDestroy; loadInterstitiaAdWaitResume reads it to
     * choose between running the hand-off now and deferring it to onResume.
     */
    var resumed = false
    /**
     * Reset to true in onCreate and cleared only after a rewarded ad closes with a reward, so that
     * finish skips its own insert-screen ad and DialogCloseMessage once the double flow has taken
     * over.
     */
    var sendShowInsertAdMsg = true
    /**
     * Read from the "check_id" extra and passed on unchanged to RewardDoubleSuccessDialogActivity
     * or to the entry intent; bubbleId likewise, with 0 when the extra is absent.
     */
    internal var checkId: String? = null
    internal var bubbleId = 0
    /**
     * Coin count from the "coins" extra, 0 when absent; normalWelcome shows it, while the SIGN_IN
     * path uses the server's rewardsExp instead.
     */
    private var coins = 0
    /**
     * Set in parseIntent from the "fun_type" extra, which must be present because the cast is to a
     * non-null type; show only adds it when benefitFunType is non-null.
     */
    internal lateinit var funType: BenefitFunType
    private val feedFrom = "feed_benefits_reward_result"
    private var rewardResult = false
    internal var mTextAmountView: TextView? = null
    private var mTextResultView: TextView? = null
    private var mTextTitleView: TextView? = null
    /**
     * Label sent with every analytics event. parseIntent takes it from "pointFrom", bindData
     * overwrites it for SIGN_IN and eventShow overwrites it for the types it lists, so a pointFrom
     * value lasts only for the other types, such as CHECK_COOLING.
     */
    var eventFrom: String? = null

    internal var linBubble: LinearLayout? = null
    private var tvBtnBubble: TextView? = null
    private var tvBtnWord: TextView? = null
    internal var btnDouble: View? = null
    private var llWithDrawalTodayView: View? = null
    private var textTixianDayView: TextView? = null
    /**
     * Placement name handed to RewardAdHelper; parseIntent derives it from funType and lets a
     * "rewardDoubleFrom" extra replace it.
     */
    private lateinit var rewardDoubleFrom: String
    /**
     * Pending hand-off set while the screen is not resumed; onResume invokes it and the callback
     * clears itself, so it runs once.
     */
    var waitingResumeCallBack: EventCallback? = null

    /**
     * Runs only on the new version. The bubble is shown only when bubbleWord is non-empty and the
     * double button is visible; an empty bubbleWord leaves linBubble untouched. The button label
     * appends the coin count when isNumShow is set and coins is non-zero: a btnWord of "Double"
     * with 50 coins gives "Double50", and with 0 coins plain "Double".
     */
    private fun initBtnWord(coins: Int) {
        if (!VersionUtils.isNewVersion()) {
            return
        }
        val config = RewardDoubleAdConfig.getInstance()
        if (!TextUtils.isEmpty(config.bubbleWord)) {
            linBubble?.visibility = if (btnDouble?.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            tvBtnBubble?.text = config.bubbleWord
        }
        if (config.isNumShow && coins != 0) {
            tvBtnWord?.text = config.btnWord + coins
        } else {
            tvBtnWord?.text = config.btnWord
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendShowInsertAdMsg = true
        // requestWindowFeature must run before setContentView; its exceptions are ignored so the
        // screen still opens.
        StatusBarUtils.setStatusBar(this)
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {
        }
        setContentView(R.layout.dialog_sign_in_result)
        val intent = intent
        // Must run before bindData and the double-button listener, which read funType and
        // rewardDoubleFrom.
        parseIntent(intent)
        setFinishOnTouchOutside(true)
        btnDouble = findViewById(R.id.btn_double)
        mTextAmountView = findViewById(R.id.text_amount)
        mTextResultView = findViewById(R.id.text_result)
        mTextTitleView = findViewById(R.id.text_result_label)
        mAdContainer = findViewById(R.id.ad_container)
        mAdContainerParent = findViewById(R.id.ad_container_parent)

        textTixianDayView = findViewById(R.id.text_tixian_day)
        llWithDrawalTodayView = findViewById(R.id.ll_withdrawal)
        tvBtnWord = findViewById(R.id.tv_btn_word)
        tvBtnBubble = findViewById(R.id.tv_btn_bubble)
        linBubble = findViewById(R.id.lin_bubble)

        // Both touch listeners return true and consume touches on the ad area and the card, so
        // those taps never reach the root's click listener that closes the dialog.
        findViewById<View>(R.id.ad_container_parent).setOnTouchListener { v: View?, event: MotionEvent? -> true }
        findViewById<View>(R.id.fl_content).setOnTouchListener { v: View?, event: MotionEvent? -> true }
        // Tapping the area around the card closes the dialog, as does the close image.
        findViewById<View>(R.id.root).setOnClickListener { view: View? ->
            finish()
        }
        findViewById<View>(R.id.img_close).setOnClickListener { view: View? ->
            finish()
        }
        findViewById<View>(R.id.btn_tixian).setOnClickListener { view: View? ->
            BenefitHelper.event("wf_welfare_wzresult_withdrawclick", eventFrom)
            BenefitHelper.toWithdrawalPage(this@RewardResultDialogActivity)
        }
        btnDouble?.click { v: View ->
            eventClick()
            // Disabled to block repeated ad loads; enableBtnDouble turns it back on when the ad
            // shows, closes or fails.
            v.isEnabled = false
            startLoadRewardAd(this@RewardResultDialogActivity, rewardDoubleFrom)
        }
        bindData()

        // The feed ad loads only when BenefitSwitcher allows it, and uses the fixed feedFrom label
        // rather than eventFrom.
        if (BenefitSwitcher.isFeedShow()) {
            startLoadAd(this, feedFrom)
        }
    }

    /**
     * Types not listed keep the existing eventFrom. The show event carries "1" when withdrawal is
     * available and "0" otherwise, and, being called from updateWithdrawalTextStatus, fires only
     * after user info arrives.
     */
    private fun eventShow(funType: BenefitFunType?, isWithDrawal: Boolean) {
        when (funType) {
            BenefitFunType.SIGN_IN -> eventFrom = "signin"
            BenefitFunType.RED_PACKETS -> eventFrom = "redpacket"
            BenefitFunType.CONN_BUBBLE -> eventFrom = "upbubble"
            BenefitFunType.DO_TASKS_GAME -> eventFrom = "game"
            BenefitFunType.DO_TASKS_VIDEO -> eventFrom = "video"
            BenefitFunType.DO_TASKS_CONN -> eventFrom = "welwificonn"
            BenefitFunType.DO_TASKS_CLEAN -> eventFrom = "do_task_clean"
            BenefitFunType.DO_TASKS_SPEED_QUICK -> eventFrom = "do_task_speed_quick"
            BenefitFunType.DO_TASKS_PHONE_COOL -> eventFrom = "do_task_phone_cool"
            BenefitFunType.NEW_USER_RED_PACKET -> eventFrom = "newredpacket"
            BenefitFunType.CHECK_RESULT_CIRCLE -> eventFrom = "checkresult_circle"
            else -> {
            }
        }
        BenefitHelper.event("wf_welfare_wzresult_show", eventFrom, if (isWithDrawal) "1" else "0")
    }

    private fun eventClick() {
        BenefitHelper.event("wf_welfare_wzresult_videoclick", eventFrom)
    }

    private fun eventClose() {
        BenefitHelper.event("wf_welfare_wzresult_close", eventFrom)
    }

    /**
     * Absent int extras default to 0 and absent strings stay null.
     */
    private fun parseIntent(intent: Intent) {
        checkId = intent.getStringExtra("check_id")
        bubbleId = intent.getIntExtra("bubble_id", 0)
        coins = intent.getIntExtra("coins", 0)
        funType = intent.getSerializableExtra("fun_type") as BenefitFunType
        // This when expression has no else branch, so it names every BenefitFunType constant; a
        // new constant needs a branch here.
        rewardDoubleFrom = when (funType) {
            BenefitFunType.SIGN_IN -> "reward_benefits_sign_in_double"
            BenefitFunType.RED_PACKETS -> "reward_benefits_red_packet_double"
            BenefitFunType.NEW_USER_RED_PACKET -> "reward_benefits_new_user_double"
            BenefitFunType.CONN_BUBBLE -> "reward_benefits_conn_bubble_double"
            BenefitFunType.NEW_TASK_TYPE,
            BenefitFunType.DO_TASKS_WALLET_CLOCK,
            BenefitFunType.DO_TASKS_CLEAN,
            BenefitFunType.DO_TASKS_SPEED_QUICK,
            BenefitFunType.DO_TASKS_PHONE_COOL,
            BenefitFunType.DO_TASKS_CONN,
            BenefitFunType.DO_TASKS_GAME,
            BenefitFunType.DO_TASKS_VIDEO -> "reward_benefits_task_double"
            BenefitFunType.CHECK_RESULT_CIRCLE -> "reward_benefits_check_result_circle_double"
            BenefitFunType.CHECK_SAFE_CHECK,
            BenefitFunType.CHECK_SPEED_CHECK,
            BenefitFunType.CHECK_SIGN_HIGH_CHECK,
            BenefitFunType.CHECK_CAMERA_CHECK,
            BenefitFunType.CHECK_GARBAGE_CLEAN,
            BenefitFunType.CHECK_COOLING -> "reward_benefits_check_double"
        }
        // The local shadows the property, hence the qualified assignment; a non-null extra
        // replaces the derived placement name.
        var rewardDoubleFrom = intent.getStringExtra("rewardDoubleFrom")
        rewardDoubleFrom?.let {
            this@RewardResultDialogActivity.rewardDoubleFrom = it
        }
        val pointFrom = intent.getStringExtra("pointFrom")
        pointFrom?.let {
            this@RewardResultDialogActivity.eventFrom = it
        }
    }

    /**
     * @param fromWhere 双倍广告来源
     */
    private fun startLoadRewardAd(activity: Activity, fromWhere: String) {
        // Only onAdShow, onReward, onClose and onError act. Watching to the end gives
        // onReward(true), and the following onClose starts the hand-off; closing without a reward
        // only re-enables the button and the dialog stays open.
        RewardAdHelper.loadRewardAd(activity, fromWhere, object : RewardAdListener<Any?> {
            override fun onAdShow(nativeAd: Any?) {
                enableBtnDouble("onAdShow")
            }

            override fun onAdCreativeClick(view: View?, nativeAd: Any?) {}
            override fun onReward(result: Boolean) {
                Logger.debug("fxa double->$result")
                // Kept in a field because the reward and close arrive in separate callbacks and
                // onClose makes the decision.
                rewardResult = result
            }

            override fun onVideoComplete() {}
            override fun onAdClick(view: View?, nativeAd: Any?) {}

            override fun onClose() {
                enableBtnDouble("onClose")
                if (rewardResult) {
                    // Cleared before the hand-off calls finish, so finish returns early instead of
                    // posting DialogCloseMessage or loading the connect-page ad a second time.
                    sendShowInsertAdMsg = false
                    loadInterstitiaAdWaitResume()
                }
            }

            override fun onError(code: Int, message: String?) {
                enableBtnDouble("onFail")
            }
        })
    }

    private fun enableBtnDouble(source: String) {
        btnDouble?.isEnabled = true
        Logger.debug("fxa enableBtnDouble->$source")
    }

    /**
     * Shows the withdrawal row with its ready text when isWithDrawal is true and hides it
     * otherwise, then sends the show event.
     */
    internal fun updateWithdrawalTextStatus(isWithDrawal: Boolean, amount: String?) {
        if (isWithDrawal) {
            llWithDrawalTodayView?.visibility = View.VISIBLE
            textTixianDayView?.text = getString(R.string.benefit_today_withdrawal_ready)
        } else {
            llWithDrawalTodayView?.visibility = View.GONE
        }
        eventShow(funType, isWithDrawal)
    }

    /**
     * The reward ad may still cover this screen when it closes, so the hand-off runs at once only
     * if resumed, otherwise on the next onResume.
     */
    private fun loadInterstitiaAdWaitResume() {
        Logger.debug("fxa loadInterstitiaAdWaitResume")
        if (resumed) {
            Logger.debug("fxa realLoad on resume")
            loadInterstitiaAdDirect()
        } else {
            waitingResumeCallBack = EventCallback { event, msg, obj ->
                Logger.debug("fxa realLoad on wait resume")
                loadInterstitiaAdDirect()
                waitingResumeCallBack = null
            }
        }
    }

    /**
     * Tries the routes in order, and each ends with finish. CHECK_RESULT_CIRCLE opens the success
     * dialog directly with no insert-screen ad. CONN_BUBBLE on the connect page, or any type on
     * the benefit page, loads an insert-screen ad on that page and opens the success dialog in its
     * callback. Otherwise the entry intent is launched.
     */
    private fun loadInterstitiaAdDirect() {
        if (funType == BenefitFunType.CHECK_RESULT_CIRCLE) {
            // Passes this screen as context, then finishes it at once.
            RewardDoubleSuccessDialogActivity.show(
                    this,
                    funType,
                    null,
                    null,
                    bubbleId,
                    checkId
            )
            finish()
            return
        }

        if (funType == BenefitFunType.CONN_BUBBLE) {
            //在wifi连接界面，就自己处理插屏广告类型
            val bHelper = BenefitHelper
            // A CONN_BUBBLE result while the connect page is not current falls through to the
            // benefit-page check.
            if (bHelper.curPageIsConnectAct()) {
                Logger.debug("fxa loadInterstitiaAd baseAcr->" + bHelper.connActContext)
                val connActContext = bHelper.connActContext
                if (connActContext != null) {
                    InsertScreenAdHelper.loadInsertScreenAd(connActContext, "conn") {
                        Logger.debug("fxa loadInterstitiaAd callback start double act")
                        // Uses the connect page's context because this screen has already
                        // finished; show returns silently if that context is not an Activity.
                        RewardDoubleSuccessDialogActivity.show(
                                connActContext, funType, null, null, bubbleId, checkId
                        )
                    }
                }
                // Finishes even when connActContext is null, in which case no ad or success dialog
                // appears.
                finish()
                return
            }
        }

        // 是否在签到页面
        val bHelper = BenefitHelper
        if (bHelper.curPageIsBenefitAct()) {
            val benefitActivity = bHelper.beneActContext
            if (benefitActivity != null) {
                InsertScreenAdHelper.loadInsertScreenAd(benefitActivity, "benefits") {
                    RewardDoubleSuccessDialogActivity.show(
                            benefitActivity, funType, null, null, bubbleId, checkId
                    )
                }
            }
            finish()
            return
        }

        //非签到页面，跳转到签到页面
        try {
            // The package restriction keeps the action inside this app. These extras use keys such
            // as "funType" and "bubbleId", not the ones this screen reads.
            val lIntent = Intent("wifi.intent.action.APP_CLEAN_ENTRY")
            lIntent.setPackage(packageName)
            lIntent.putExtra("jump_benefit", "benefit_double_page")
            lIntent.putExtra("funType", funType)
            lIntent.putExtra("bubbleId", bubbleId)
            lIntent.putExtra("checkId", checkId)
            lIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityLauncher.startActivity(this, lIntent)
        } catch (e: Exception) {
            // A failed launch is logged and the dialog still finishes.
            Logger.error(e)
        }
        finish()
    }

    /**
     * SIGN_IN requests the sign-in from the server and fills everything in its callback; every
     * other type shows the double button and fills texts from the intent coins through
     * normalWelcome.
     */
    private fun bindData() {
        when (funType) {
            BenefitFunType.SIGN_IN -> {
                eventFrom = "signin"
                btnDouble?.visibility = View.VISIBLE
                mTextTitleView?.text = getString(R.string.benefit_sign_in_suc_tip)
                SignInRequest.requestSignIn { response: BenefitResponse<SignInResult> ->
                    if (response.success()) {
                        var coin = 0
                        BenefitHelper.setTodaySignIn()

                        //签到成功，发消息到benefits,改变签到按钮的状态
                        MessageBus.postToTags(arrayOf("benefit", "benefit_exit"), SignInMsg())
                        mTextResultView?.let {
                            it.text = String.format(
                                    getString(R.string.benefit_sign_in_coin),
                                    response.data?.rewardsExp ?: 0
                            )
                        }
                        BenefitHelper.getBenefitUserInfo(true) { info: BenefitUserInfo? ->
                            MessageBus.post("benefit", UpdateUserInfoMsg())
                            mTextAmountView?.let {
                                it.text = String.format(
                                        getString(R.string.benefit_sign_in_result_amount),
                                        info?.curCoins ?: 0, info?.exchangeMoney ?: 0
                                )
                            }
                            // A null info gives false, so the withdrawal row stays hidden and the
                            // double button stays shown.
                            val isWithDrawal = info?.withdrawDays == 1
                            val amount = info?.exchangeMoney ?: "0"
                            updateWithdrawalTextStatus(isWithDrawal, amount)
                            // When withdrawal is available, the double button and its bubble are
                            // hidden.
                            if (isWithDrawal) {
                                //hide 签到双收功能
                                btnDouble?.visibility = View.GONE
                                linBubble?.visibility = View.GONE
                            }
                        }
                        // Any exception from the conversion or from initBtnWord is ignored,
                        // leaving the button label unchanged.
                        try {
                            coin = response.data?.rewardsExp?.toInt() ?: 0
                            initBtnWord(coin)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            BenefitFunType.RED_PACKETS -> {
                btnDouble?.visibility = View.VISIBLE
                normalWelcome()
            }
            BenefitFunType.CONN_BUBBLE -> {
                btnDouble?.visibility = View.VISIBLE
                normalWelcome()
            }
            BenefitFunType.NEW_USER_RED_PACKET -> {
                btnDouble?.visibility = View.VISIBLE
                normalWelcome()
            }
            BenefitFunType.NEW_TASK_TYPE,
            BenefitFunType.DO_TASKS_WALLET_CLOCK,
            BenefitFunType.DO_TASKS_CLEAN,
            BenefitFunType.DO_TASKS_SPEED_QUICK,
            BenefitFunType.DO_TASKS_PHONE_COOL,
            BenefitFunType.DO_TASKS_CONN,
            BenefitFunType.DO_TASKS_GAME,
            BenefitFunType.DO_TASKS_VIDEO -> {
                btnDouble?.visibility = View.VISIBLE
                normalWelcome()
            }
            BenefitFunType.CHECK_RESULT_CIRCLE -> {
                btnDouble?.visibility = View.VISIBLE
                normalWelcome()
            }
            BenefitFunType.CHECK_SAFE_CHECK,
            BenefitFunType.CHECK_SPEED_CHECK,
            BenefitFunType.CHECK_SIGN_HIGH_CHECK,
            BenefitFunType.CHECK_CAMERA_CHECK,
            BenefitFunType.CHECK_GARBAGE_CLEAN,
            BenefitFunType.CHECK_COOLING -> {
                btnDouble?.visibility = View.VISIBLE
                normalWelcome()
            }
        }
    }

    /**
     * Title, result text and button label are set at once from the intent coins, while the amount
     * and withdrawal row wait for the user-info callback. With coins of 0 the result text shows 0
     * and the button shows plain btnWord.
     */
    private fun normalWelcome() {
        BenefitHelper.getBenefitUserInfo(true) { info: BenefitUserInfo? ->
            MessageBus.post("benefit", UpdateUserInfoMsg())
            mTextAmountView?.let {
                it.text = String.format(
                        getString(R.string.benefit_sign_in_result_amount),
                        info?.curCoins
                                ?: 0, info?.exchangeMoney ?: 0
                )
            }
            val isWithDrawal = info?.withdrawDays == 1
            val amount = info?.exchangeMoney ?: "0"
            updateWithdrawalTextStatus(isWithDrawal, amount)
        }
        mTextTitleView?.let { it.text = getString(R.string.benefit_opter_suc_tip) }
        mTextResultView?.let {
            it.text = String.format(
                    getString(R.string.benefit_sign_in_coin),
                    coins
            )
        }
        initBtnWord(coins)
    }

    /**
     * Runs on every close path, including the close image, the root tap and the hand-off.
     * CHECK_RESULT_CIRCLE and a finished double flow stop after the close event, and CONN_BUBBLE
     * loads the connect-page ad without posting a message. Every other case posts
     * DialogCloseMessage to the "benefit" tag.
     */
    override fun finish() {
        super.finish()
        eventClose()
        if (funType == BenefitFunType.CHECK_RESULT_CIRCLE) {
            return
        }
        if (!sendShowInsertAdMsg) {
            return
        }
        if (funType == BenefitFunType.CONN_BUBBLE) {
            val connActContext = BenefitHelper.connActContext
            if (connActContext != null) {
                // The callback only logs, so no success dialog follows this ad.
                InsertScreenAdHelper.loadInsertScreenAd(connActContext, "conn") {
                    Logger.debug("fxa loadInterstitiaAd callback start double act")
                }
            }
            return
        }
        MessageBus.post("benefit", DialogCloseMessage())
    }

    override fun onDestroy() {
        resumed = false
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Cleared so a reward close arriving while paused defers its hand-off to the next
        // onResume.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("fxa onResume,waitingResumeCallBack->$waitingResumeCallBack")
        resumed = true
        // Fires the deferred hand-off, if any, once the screen is visible again.
        waitingResumeCallBack?.onResult(1, null, null)
    }

    /**
     * The eventFrom parameter shadows the property and receives feedFrom. The container is shown
     * only for a non-empty ad list; an empty list or a failure makes it INVISIBLE, which keeps its
     * space in the layout.
     */
    private fun startLoadAd(activity: Activity, eventFrom: String?) {
        SignInFeedAdEngine().loadAd(activity, mAdContainer, eventFrom, object : FeedAdCallback {
            override fun onSuccess(list: List<Any?>?, from: String?) {
                if (list != null && !list.isEmpty()) {
                    mAdContainer?.visibility = View.VISIBLE
                } else {
                    mAdContainer?.visibility = View.INVISIBLE
                }
            }

            fun onClose(from: String?) {}
            override fun onFail(from: String?, errorMsg: String?) {
                mAdContainer?.visibility = View.INVISIBLE
            }
        })
    }

    companion object {
        @JvmStatic
        fun show(context: Context?, benefitFunType: BenefitFunType) {
            show(context, benefitFunType, null)
        }

        @JvmStatic
        fun show(
                context: Context?,
                benefitFunType: BenefitFunType?,
                coins: Int? = null,
                bubble_id: Int? = null,
                check_id: String? = null,
                rewardDoubleFrom: String? = null,
                pointFrom: String? = null
        ) {
            // A null or non-Activity context opens nothing, and neither does a user who has not
            // agreed.
            if (context !is Activity) {
                return
            }
            val hasAgree = AppContextHolder.getInstance().hasAgreed()
            if (!hasAgree) {
                return
            }
            val intent = Intent(context, RewardResultDialogActivity::class.java)
            // Each extra is added only when non-null, so parseIntent's defaults apply to the rest:
            // 0 for bubble_id and coins, and the funType-derived placement name.
            rewardDoubleFrom?.let {
                intent.putExtra("rewardDoubleFrom", it)
            }
            pointFrom?.let {
                intent.putExtra("pointFrom", it)
            }
            benefitFunType?.let {
                intent.putExtra("fun_type", it)
            }
            bubble_id?.let {
                intent.putExtra("bubble_id", it)
            }
            check_id?.let {
                intent.putExtra("check_id", it)
            }
            coins?.let {
                intent.putExtra("coins", it)
            }
            context.startActivity(intent)
        }
    }
}
