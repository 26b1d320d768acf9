/*
 * A dialog-style activity that reports a doubled reward, shows its result and offers a follow-up
 * task button. `show()` starts it with the fun type and ids as extras, and `onCreate()` reads them
 * back, wires the views and calls `bindData()`. `bindData()` sends one doubling request chosen by
 * fun type, and the response flows into `onDoubleSuccess` or `onDoubleError`, which refresh the
 * coin line and withdrawal row. `startInitBtnWordUI` picks the task button from a configured
 * priority list and the last finished task saved in `DynamicPrefs`; returning with `FINISH_TASK`,
 * or a red-packet step that cannot proceed, picks again. `finish()` logs the close and then either
 * does nothing more, loads an interstitial or posts `DialogCloseMessage`, depending on fun type.
 */
package com.quararex.lstt.benefits.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.elbebex.advertise.config.benefit.DoubleResultPageConfig
import com.quararex.lstt.benefits.BenefitFunType
import com.quararex.lstt.benefits.BenefitHelper
import com.quararex.lstt.benefits.BenefitSwitcher
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.ad.InsertScreenAdHelper
import com.quararex.lstt.benefits.ad.RewardAdHelper
import com.quararex.lstt.benefits.ad.RewardAdListener
import com.quararex.lstt.benefits.ad.signin.SignInFeedAdEngine
import com.quararex.lstt.benefits.ext.launchUI
import com.quararex.lstt.benefits.ext.updateBtnRewardStatus
import com.quararex.lstt.benefits.message.DialogCloseMessage
import com.quararex.lstt.benefits.message.RewardDoubleMsg
import com.quararex.lstt.benefits.message.SignInDoubleMsg
import com.quararex.lstt.benefits.message.UpdateUserInfoMsg
import com.quararex.lstt.benefits.redpackets.RedPacketsListModel
import com.quararex.lstt.benefits.request.RedPacketsReportRequest
import com.quararex.lstt.benefits.request.RedPacketsRequest
import com.quararex.lstt.benefits.request.RewardDoubleRequest
import com.quararex.lstt.benefits.request.SignInRequest
import browser.AppNavigator
import launcher.ActivityLauncher
import log.Logger
import util.VersionUtils
import statusbar.StatusBarUtils
import core.AppContextHolder
import core.DynamicPrefs
import bus.MessageBus
import feedad.FeedAdListener
import kotlinx.coroutines.delay

/**
 * <pre>
 *     desc   : 奖励翻倍成功弹窗
 * </pre>
 */
class RewardDoubleSuccessDialogActivity : AppCompatActivity() {

    //操作类型：红包，签到等见BenefitFunType
    private lateinit var funType: BenefitFunType
    //提现组件
    private var llWithDrawalTodayView: View? = null
    /**
     * Text inside the withdrawal row; it is set only when `updateWithdrawalTextStatus` is told a
     * withdrawal is ready.
     */
    private var textTixianDayView: TextView? = null

    //金币数量
    internal var mTextAmountView: TextView? = null
    //广告布局
    private var mAdContainer: FrameLayout? = null
    //任务按钮
    internal var btnTask: View? = null
    /**
     * Result line: the doubled amount on success, the server message on `onDoubleError`.
     */
    private var textResult: TextView? = null
    private var tvBtnWord: TextView? = null
    private var tvBtnBubble: TextView? = null
    /**
     * Bubble container above the task button; `updateBtnUI` only ever makes it visible, never
     * hides it.
     */
    private var linBubble: LinearLayout? = null

    //三秒后可关闭
    private var btnAccept: View? = null
    /**
     * Label of the accept button, counting down from `BTN_TIME_COUNTER` in `onCreate`.
     */
    private var textAccept: TextView? = null

    //信息流广告来源
    private val feedFrom = "feed_benefits_reward_double"

    /**
     * Set by the reward ad's `onReward` and read in its `onClose`; `startLoadRewardAd` resets it
     * to false before each load.
     */
    internal var rewardResult = false

    /**
     * From the "check_id" extra; the check fun types need it non-empty or `bindData` sends
     * nothing.
     */
    private var checkId: String? = null
    /**
     * From the "bubble_id" extra, 0 when absent; sent as text for `RED_PACKETS` and `CONN_BUBBLE`.
     */
    private var bubbleId = 0

    companion object {

        //延迟关闭倒计时
        const val BTN_TIME_COUNTER = 3

        /**
         * Request code for every task screen opened by `showTask`; `onActivityResult` matches it
         * to pick the next task.
         */
        const val FINISH_TASK = 4097

        /**
         * Starts the dialog only from a foreground `Activity` context, and only the extras
         * "fun_type", "bubble_id" and "check_id" are read back in `onCreate`; `funType` must be
         * non-null or the cast there throws.
         */
        fun show(
            context: Context?,
            funType: BenefitFunType?,
            feedFrom: String?,
            rewardFrom: String?,
            bubbleId: Int?,
            checkId: String?
        ) {
            // An application or service context is rejected here, so no new-task flag is ever
            // needed.
            if (context !is Activity) {
                Logger.info("fxa show context is not activity")
                return
            }
            if (!AppContextHolder.getInstance().isAppForeground()) {
                Logger.info("fxa show app not in foreground")
                return
            }
            // Any exception from building or starting the intent is logged and dropped, so callers
            // never see a failure.
            try {
                val intent = Intent(
                    context,
                    RewardDoubleSuccessDialogActivity::class.java
                )
                intent.putExtra("fun_type", funType)
                intent.putExtra("feedFrom", feedFrom)
                intent.putExtra("rewardFrom", rewardFrom)
                intent.putExtra("bubble_id", bubbleId)
                intent.putExtra("check_id", checkId)
                context.startActivity(intent)
            } catch (e: Exception) {
                Logger.info("fxa show err->" + e.message)
            }
        }
    }

    private fun bindData() {
        // Each fun type picks its own request; every report here passes "2" as the second
        // argument, while `reportRedPackets` passes "1" for the same endpoint.
        when (funType) {
            BenefitFunType.SIGN_IN -> {
                //签到观看广告翻倍
                SignInRequest.requestSignInRewardDouble {
                    // On success the result line shows `rewardsExp`, and the coins and withdrawal
                    // row are refreshed in the user-info callback.
                    if (it.success()) {
                        it.getData()?.let { data ->
                            textResult?.let { textView ->
                                textView.text = String.format(
                                    getString(R.string.benefit_reward_double_result),
                                    data.rewardsExp
                                )
                            }

                            // After the refresh, `UpdateUserInfoMsg` lets other "benefit"
                            // listeners update too; a null user info shows 0 coins and "0" money.
                            BenefitHelper.getBenefitUserInfo(true) { userInfo ->
                                MessageBus.post(
                                    "benefit",
                                    UpdateUserInfoMsg()
                                )
                                if (mTextAmountView != null) {
                                    mTextAmountView?.text =
                                        String.format(
                                            getString(R.string.benefit_sign_in_result_amount),
                                            userInfo?.getCurCoins() ?: 0,
                                            userInfo?.getExchangeMoney() ?: "0"
                                        )
                                }
                                updateWithdrawalTextStatus(
                                    userInfo != null && userInfo.getWithdrawDays() == 1,
                                    userInfo?.getExchangeMoney() ?: "0"
                                )
                            }
                            // Posted from the sign-in response callback, not from inside the
                            // user-info callback.
                            MessageBus.post(
                                "benefit",
                                SignInDoubleMsg()
                            )
                        }
                    } else {
                        // A failure with a null message does nothing: no toast, and the result
                        // text stays as the layout set it.
                        it.getRetMsg()?.let { msg ->
                            ActivityLauncher.showToast(msg)
                            onDoubleError(msg)
                        }
                    }
                }
            }
            // Unlike the other report branches, a failure here only toasts and logs; it never
            // calls `onDoubleError`, so the coin line is not refreshed.
            BenefitFunType.CHECK_RESULT_CIRCLE -> {
                //朋友圈广告翻倍
                RedPacketsReportRequest.reportTask(
                    "2",
                    "2",
                    "CIRCLE"
                ) {
                    if (it.success()) {
                        // A null data or reward count is shown as 0.
                        onDoubleSuccess(it.getData()?.getRewards() ?: 0)
                    } else {
                        it.getRetMsg()?.let { msg ->
                            ActivityLauncher.showToast(msg)
                        }
                        Logger.info("fxa reportTask " + it.getRetCode() + " error " + it.getRetMsg())
                    }
                }
            }
            // All task fun types share one request, keyed by the fun type's own code.
            BenefitFunType.DO_TASKS_CLEAN,
            BenefitFunType.DO_TASKS_SPEED_QUICK,
            BenefitFunType.DO_TASKS_PHONE_COOL,
            BenefitFunType.NEW_USER_RED_PACKET,
            BenefitFunType.DO_TASKS_WALLET_CLOCK,
            BenefitFunType.DO_TASKS_GAME,
            BenefitFunType.DO_TASKS_VIDEO,
            BenefitFunType.DO_TASKS_CONN -> {
                //做任务翻倍
                doubleRequest(funType.getCode())
            }
            BenefitFunType.RED_PACKETS -> {
                //红包页面广告翻倍
                Logger.info("fxa reportTask RED_PACKETS->$bubbleId")
                // The bubble id goes out as text, so a missing extra is sent as "0"; "R" marks
                // this as the red-packet kind of report.
                RedPacketsReportRequest.reportTask(
                    bubbleId.toString(),
                    "2",
                    "R"
                ) {
                    if (it.success()) {
                        onDoubleSuccess(it.getData()?.getRewards() ?: 0)
                    } else {
                        it.getRetMsg()?.let { msg ->
                            ActivityLauncher.showToast(msg)
                            onDoubleError(msg)
                        }
                        Logger.info("fxa reportTask RED_PACKETS error " + it.getRetMsg())
                    }
                }
            }
            BenefitFunType.CONN_BUBBLE -> {
                //气泡广告翻倍
                Logger.info("fxa reportTask CONN_BUBBLE->$bubbleId")
                // Same report as `RED_PACKETS` with the same bubble id, but tagged "B".
                RedPacketsReportRequest.reportTask(
                    bubbleId.toString(),
                    "2",
                    "B"
                ) {
                    if (it.success()) {
                        onDoubleSuccess(it.getData()?.getRewards() ?: 0)
                    } else {
                        it.getRetMsg()?.let { msg ->
                            ActivityLauncher.showToast(msg)
                            onDoubleError(msg)
                        }
                        Logger.info("fxa reportTask CONN_BUBBLE error " + it.getRetMsg())
                    }
                }
            }
            BenefitFunType.CHECK_SAFE_CHECK,
            BenefitFunType.CHECK_SPEED_CHECK,
            BenefitFunType.CHECK_SIGN_HIGH_CHECK,
            BenefitFunType.CHECK_GARBAGE_CLEAN,
            BenefitFunType.CHECK_COOLING,
            BenefitFunType.CHECK_CAMERA_CHECK -> {
                //体检广告翻倍
                Logger.info("fxa reportTask check double->$checkId")
                // A null or empty check id returns before any request, leaving the dialog with no
                // result and no refresh.
                if (TextUtils.isEmpty(checkId)) return
                RedPacketsReportRequest.reportTask(
                    checkId!!,
                    "2",
                    "C"
                ) {
                    if (it.success()) {
                        onDoubleSuccess(it.getData()?.getRewards() ?: 0)
                    } else {
                        it.getRetMsg()?.let { msg ->
                            ActivityLauncher.showToast(msg)
                            onDoubleError(msg)
                        }
                        Logger.info("fxa reportTask check double error " + it.getRetMsg())
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * 任务翻倍
     */
    private fun doubleRequest(value: String) {
        // Failure only toasts and logs; the result and coin lines keep whatever they showed
        // before.
        RewardDoubleRequest().requestRewardDouble(
            value
        ) {
            if (it.success()) {
                // The response data is converted to `Int` here, with null treated as 0.
                onDoubleSuccess(it.getData()?.toInt() ?: 0)
            } else {
                it.getRetMsg()?.let { msg ->
                    ActivityLauncher.showToast(msg)
                }
                Logger.info("fxa reportTask " + value + " error " + it.getRetMsg())
            }
        }
    }

    /**
     * Called from every `finish()`, so each close path logs once per call.
     */
    private fun eventClose() {
        BenefitHelper.event("wf_welfare_wzresult_close", "doubleresult")
    }

    /**
     * The callback only logs; nothing else waits on the interstitial.
     */
    private fun loadInsertScreenAd(
        activity: Activity,
        adFrom: String? = null
    ) {
        InsertScreenAdHelper.loadInsertScreenAd(
            activity, adFrom
        ) {
            Logger.info("fxa loadInterstitiaAd callback start double act")
        }
    }

    /**
     * Puts the server message in the result line, then refreshes coins with `false` passed to
     * `getBenefitUserInfo`, unlike the success path; the withdrawal row is left untouched.
     */
    private fun onDoubleError(errorMsg: String) {
        textResult?.text = errorMsg

        //更新金币信息
        BenefitHelper.getBenefitUserInfo(false) { userInfo ->
            MessageBus.post("benefit", UpdateUserInfoMsg())
            mTextAmountView?.let {
                it.text = String.format(
                    getString(R.string.benefit_sign_in_result_amount),
                    userInfo?.getCurCoins() ?: 0,
                    userInfo?.getExchangeMoney() ?: "0"
                )
            }
        }
    }

    /**
     * 通知翻倍完成，更新UI
     */
    private fun onDoubleSuccess(double: Int) {
        // Shows the doubled amount, tells "benefit" listeners via `RewardDoubleMsg`, then
        // refreshes coins and the withdrawal row from fresh user info.
        textResult?.let {
            it.text = String.format(
                getString(R.string.benefit_reward_double_result),
                double.toString()
            )
        }
        MessageBus.post("benefit", RewardDoubleMsg())
        //更新金币信息
        BenefitHelper.getBenefitUserInfo(true) { userInfo ->
            MessageBus.post("benefit", UpdateUserInfoMsg())
            mTextAmountView?.let {
                it.text = String.format(
                    getString(R.string.benefit_sign_in_result_amount),
                    userInfo?.getCurCoins() ?: 0,
                    userInfo?.getExchangeMoney() ?: 0
                )
            }
            // The row shows only when `getWithdrawDays()` is exactly 1; a null user info hides it.
            updateWithdrawalTextStatus(
                userInfo != null && userInfo.getWithdrawDays() == 1,
                userInfo?.getExchangeMoney() ?: "0"
            )
        }
    }

    /**
     * Reports a red packet opened through the task button's reward ad. Success with data hands off
     * to `RewardResultDialogActivity` with the reward and id. Any other outcome calls
     * `startInitBtnWordUI`, which moves to the next task, because the red-packet key was already
     * saved as finished.
     */
    internal fun reportRedPackets(sessionId: Int) {
        RedPacketsReportRequest.reportTask(
            sessionId.toString(),
            "1",
            "R"
        ) { response ->
            if (response.success()) {
                if (response.getData() != null) {
                    Logger.debug("恭喜获得" + response.getData().getRewards() + "金币")
                    // `finish()` runs first, so its close event and fun-type handling run before
                    // the result dialog is started from this activity.
                    finish()
                    RewardResultDialogActivity.show(
                        this@RewardDoubleSuccessDialogActivity,
                        BenefitFunType.RED_PACKETS, response.getData().getRewards(), sessionId
                    )
                } else {
                    startInitBtnWordUI()
                    Logger.info("fxa reportRedPackets data null")
                }
            } else {
                // Only a non-empty message is toasted; both branches rebuild the task button the
                // same way.
                if (!TextUtils.isEmpty(response.getRetMsg())) {
                    Logger.info("fxa reportRedPackets err2->" + response + ".retMsg")
                    startInitBtnWordUI()
                    ActivityLauncher.showToast(response.getRetMsg())
                } else {
                    startInitBtnWordUI()
                    Logger.info("fxa reportRedPackets err1->" + response.getRetCode())
                }
            }
        }
    }

    /**
     * Maps a priority key to a task button; the four known keys each end in `return`, so only an
     * unknown key reaches the log below and leaves the button untouched.
     */
    private fun showTask(task: String, benefitSwitchConfig: DoubleResultPageConfig) {
        when (task) {
            //手机降温
            "btn_word_tempertask" -> {
                BenefitHelper.event("wf_tempertask_show")
                val taskword = benefitSwitchConfig.getTemperBtnWord()
                val taskbubble = benefitSwitchConfig.getBubbleWord()
                updateBtnUI(
                    taskword,
                    taskbubble,
                    {
                        BenefitHelper.event("wf_tempertask_click")
                        // The key is saved before the task screen opens, so `onActivityResult`
                        // moves on to the next priority even if the user backs out.
                        DynamicPrefs.saveFinishTask(
                            this@RewardDoubleSuccessDialogActivity,
                            "btn_word_tempertask"
                        )
                        AppNavigator.startForResult(
                            this,
                            "sqgj.intent.action.THERMAL",
                            FINISH_TASK
                        )
                    }
                )
                return

            }
            //一键加速
            "btn_word_speedtask" -> {
                BenefitHelper.event("wf_speedtask_show")
                var taskword = benefitSwitchConfig.getSpeedBtnWord()
                var taskbubble = benefitSwitchConfig.getBubbleWord()
                updateBtnUI(
                    taskword,
                    taskbubble,
                    {
                        BenefitHelper.event("wf_speedtask_click")
                        DynamicPrefs.saveFinishTask(
                            this@RewardDoubleSuccessDialogActivity,
                            "btn_word_speedtask"
                        )
                        AppNavigator.startForResult(this, "wifi.intent.action.NETACC_MAIN", FINISH_TASK)
                    }
                )
                return

            }
            //红包任务
            "btn_word_redpackettask" -> {
                // The red-packet key is saved as soon as the list responds, before any click. A
                // fallback to `startInitBtnWordUI` therefore lands on the next priority instead of
                // picking red packets again in a loop.
                RedPacketsRequest.requestRedPackets {
                    DynamicPrefs.saveFinishTask(
                        this@RewardDoubleSuccessDialogActivity,
                        "btn_word_redpackettask"
                    )
                    // Needs a successful response with data and `getDayRemain()` above 0;
                    // otherwise the next task is shown.
                    if (it.success() && it.getData() != null && it.getData().getDayRemain() > 0) {
                        // Takes the first packet whose cool time is 0 or less. For example, cool
                        // times [30, 0, 0] pick the second packet, and [30, 10] pick none.
                        val model: RedPacketsListModel? = it.getData()?.getPacketDetails()?.firstOrNull { p ->
                            p.getRmCoolTime() <= 0
                        }
                        if (model == null) {
                            startInitBtnWordUI()
                            Logger.debug("zzzDoubleTask the RedPacketsRequest success but all coolTime > 0, show next tasks")
                            return@requestRedPackets
                        }
                        // Only this task sets a left drawable on the button text, and the other
                        // tasks do not clear it, so it can stay after moving on.
                        tvBtnWord?.setCompoundDrawablesWithIntrinsicBounds(
                            resources.getDrawable(R.drawable.benefits_sign_in_btn_double_play),
                            null,
                            null,
                            null
                        )
                        BenefitHelper.event("wf_redpacketdr_show")
                        var taskword = benefitSwitchConfig.getRedPacketBtnWord()
                        var taskbubble = benefitSwitchConfig.getBubbleWord()
                        updateBtnUI(
                            taskword,
                            taskbubble,
                            {
                                BenefitHelper.event("wf_redpacketdr_click")
                                // The packet id chosen above is what `reportRedPackets` later
                                // reports if the ad pays out.
                                startLoadRewardAd(
                                    this@RewardDoubleSuccessDialogActivity,
                                    btnTask!!,
                                    "reward_benefits_red_packet",
                                    model.getId()
                                )
                            }
                        )
                        return@requestRedPackets
                    } else {
                        startInitBtnWordUI()
                        Logger.debug("zzzDoubleTask the btn_word_redpackettask has done, show next tasks")
                        return@requestRedPackets
                    }

                }
                // Returns before the request responds; the button is filled in later by the
                // callback.
                return
            }
            //垃圾清理
            "btn_word_garbagetask" -> {
                BenefitHelper.event("wf_garbagetask_show")
                var taskword = benefitSwitchConfig.getGarbageBtnWord()
                var taskbubble = benefitSwitchConfig.getBubbleWord()
                updateBtnUI(
                    taskword,
                    taskbubble,
                    {
                        BenefitHelper.event("wf_garbagetask_click")
                        DynamicPrefs.saveFinishTask(
                            this@RewardDoubleSuccessDialogActivity,
                            "btn_word_garbagetask"
                        )
                        AppNavigator.startForResult(
                            this,
                            "wifi.intent.action.clean",
                            FINISH_TASK
                        )
                    }
                )
                return

            }
            else -> {

            }
        }
        Logger.debug("zzzDoubleTask do task is not match")
    }

    /**
     * Chooses which task to show next. An empty saved value takes the first priority entry.
     * Otherwise it takes the entry after the saved one, wrapping to the first after the last or
     * when the saved key is not in the list. The priority list must hold at least one entry or
     * index 0 throws.
     */
    private fun startInitBtnWordUI() {
        val benefitSwitchConfig = DoubleResultPageConfig.getInstance()
        val taskentrance_priority = benefitSwitchConfig.getTaskPriority()
        Logger.debug("zzzDoubleTask  taskentrance_priority is $taskentrance_priority")

        val finishTasks = DynamicPrefs.getFinishTask(this@RewardDoubleSuccessDialogActivity)
        Logger.debug("zzzDoubleTask finishTasksis $finishTasks")
        var showTask = ""
        //第一次进页面，显示第一个字段
        if (finishTasks == "") {
            showTask = taskentrance_priority[0]
        } else {
            val lastFinishedTaskIndex = taskentrance_priority.indexOf(finishTasks)
            // For example, priorities [tempertask, speedtask, redpackettask, garbagetask] with
            // "speedtask" saved show redpackettask; "garbagetask" or an unknown key shows
            // tempertask.
            showTask =
                if (lastFinishedTaskIndex == taskentrance_priority.size - 1 || lastFinishedTaskIndex == -1) taskentrance_priority[0] else taskentrance_priority[lastFinishedTaskIndex + 1]
        }
        Logger.debug("zzzDoubleTask showTask is $showTask")
        showTask(showTask, benefitSwitchConfig)
    }

    /**
     * The feed ad fills `mAdContainer`; the container is shown only when at least one ad came
     * back.
     */
    private fun startLoadAd(activity: Activity) {
        val feedAdEngine = SignInFeedAdEngine()
        feedAdEngine.loadAd(activity, mAdContainer, feedFrom, object : FeedAdListener {
            override fun onSuccess(ads: List<*>?, adBody: String?) {
                if (!ads.isNullOrEmpty()) {
                    mAdContainer?.visibility = View.VISIBLE
                } else {
                    // `INVISIBLE` rather than `GONE`, so the container keeps its space in the
                    // dialog layout.
                    mAdContainer?.visibility = View.INVISIBLE
                }
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                mAdContainer?.visibility = View.INVISIBLE
            }

            override fun onClose(string: String?) {}
        })
    }

    /**
     * Loads a rewarded ad for the task button. The `onReward` flag decides, when the ad closes,
     * whether `reportRedPackets(id)` runs. Every callback except the video-complete and click ones
     * also calls `updateBtnRewardStatus` on the button with `true`.
     */
    internal fun startLoadRewardAd(
        activity: Activity,
        btn: View,
        adPosition: String,
        id: Int
    ) {
        val rewardAdListener: RewardAdListener<Any> = object : RewardAdListener<Any> {
            override fun onAdShow(adModel: Any?) {
                btn.updateBtnRewardStatus(true,
                    "redpacket btn onAdShow"
                )
            }

            override fun onReward(rewardResult: Boolean) {
                Logger.info("fxa double->$rewardResult")
                btn.updateBtnRewardStatus(true,
                    "redpacket btn onReward"
                )
                // Stored on the activity, not the listener, so `onClose` can read what `onReward`
                // reported.
                this@RewardDoubleSuccessDialogActivity.rewardResult = rewardResult
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                btn.updateBtnRewardStatus(true,
                    "redpacket btn onError"
                )
            }

            override fun onVideoComplete() {}
            override fun onAdCreativeClick(view: View?, adModel: Any?) {}
            override fun onAdClick(view: View?, adModel: Any?) {}
            override fun onClose() {
                btn.updateBtnRewardStatus(true,
                    "redpacket btn onClose"
                )
                // Reads the activity's rewardResult field, set by onReward above. An ad closed
                // without a reward leaves it false, as reset before the load.
                if (rewardResult) {
                    Logger.info("fxa reward onClose reward->$rewardResult")
                    reportRedPackets(id)
                }
            }
        }
        // Reset before loading, so a reward from an earlier ad cannot trigger a report for this
        // one.
        rewardResult = false
        RewardAdHelper.loadRewardAd(
            activity,
            adPosition,
            rewardAdListener
        )
    }

    /**
     * Shows the task button and replaces its click action, so each call fully replaces the
     * previous task's action.
     */
    private fun updateBtnUI(
        taskword: String,
        taskbubble: String,
        listener: () -> Unit
    ) {
        btnTask?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener { listener() }
        }
        tvBtnWord?.text = taskword
        // An empty bubble leaves `linBubble` as it was, so a bubble shown by an earlier task stays
        // visible.
        if (!TextUtils.isEmpty(taskbubble)) {
            linBubble?.visibility = View.VISIBLE
            tvBtnBubble?.text = taskbubble
        }
    }

    /**
     * Toggles the "withdraw today" row and logs a show event with "1" or "0" on every call, so
     * each refresh logs again.
     */
    internal fun updateWithdrawalTextStatus(
        withdrawalReady: Boolean,
        money: String
    ) {
        if (withdrawalReady) {
            llWithDrawalTodayView?.visibility = View.VISIBLE
            textTixianDayView?.text = getString(R.string.benefit_today_withdrawal_ready)
        } else {
            llWithDrawalTodayView?.visibility = View.GONE
        }
        BenefitHelper.event("wf_welfare_wzresult_show", "doubleresult", if (withdrawalReady) "1" else "0")
    }

    /**
     * `super.finish()` comes first; the close event and fun-type branch run afterwards, on every
     * call including the one from `reportRedPackets`.
     */
    override fun finish() {
        super.finish()
        eventClose()
        if (funType == BenefitFunType.CHECK_RESULT_CIRCLE) {
            //朋友圈广告翻倍:不插屏广告
        } else if (funType == BenefitFunType.CONN_BUBBLE) {
            // The interstitial is loaded on the activity kept in `BenefitHelper.connActContext`,
            // since this one is finishing; a null context skips it.
            val activity = BenefitHelper.connActContext
            if (activity != null) {
                loadInsertScreenAd(activity, "conn")
            }
        } else {
            // Every fun type other than the circle and bubble ones posts `DialogCloseMessage` for
            // "benefit" listeners.
            MessageBus.post(
                "benefit",
                DialogCloseMessage()
            )
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code counts, so even a cancelled task screen advances the task button.
        if (requestCode == FINISH_TASK) {
            startInitBtnWordUI()
        }
    }

    /**
     * Reads the extras, binds the views and close handlers, optionally loads the feed ad, starts
     * the accept countdown and finally sends the doubling request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setup(this)

        // Exceptions are swallowed so a window that rejects the feature does not stop creation.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {
        }

        checkId = intent.getStringExtra("check_id")
        bubbleId = intent.getIntExtra("bubble_id", 0)
        // A missing extra casts null to a non-null type and throws, so the activity must be
        // started with a fun type.
        funType = intent.getSerializableExtra("fun_type") as BenefitFunType

        setContentView(R.layout.dialog_reward_double_success)
        // Taps outside the window close it through `finish()`, as do the root view and close icon
        // below.
        setFinishOnTouchOutside(true)

        textTixianDayView = findViewById(R.id.text_tixian_day)
        llWithDrawalTodayView = findViewById(R.id.ll_withdrawal)

        mTextAmountView = findViewById(R.id.text_amount)
        mAdContainer = findViewById(R.id.ad_container)
        btnAccept = findViewById(R.id.btn_accept)
        btnTask = findViewById(R.id.btn_task)
        textAccept = findViewById(R.id.text_accept)
        textResult = findViewById(R.id.text_result)
        tvBtnWord = findViewById(R.id.tv_btn_word)
        tvBtnBubble = findViewById(R.id.tv_btn_bubble)
        linBubble = findViewById(R.id.lin_bubble)

        val llBg = findViewById<View>(R.id.ll_bg)
        // Consumes every touch on the card so taps inside it never reach the root's click handler,
        // which would finish.
        llBg.setOnTouchListener { _, _ -> true }

        findViewById<View>(R.id.root).setOnClickListener { finish() }
        findViewById<View>(R.id.img_close).setOnClickListener { finish() }

        findViewById<View>(R.id.btn_tixian).setOnClickListener {
            BenefitHelper.event("wf_welfare_wzresult_withdrawclick", "doubleresult")
            BenefitHelper.toWithdrawalPage(this)
        }

        if (BenefitSwitcher.isFeedShow()) {
            startLoadAd(this)
        }

        val acceptBtnText = getString(R.string.benefit_reward_double_result_accept)
        textAccept?.let {
            // The label starts at the full count, 3.
            it.text = String.format(acceptBtnText, BTN_TIME_COUNTER)
        }

        // The countdown runs in the coroutine from `launchUI`, so `delay` suspends without
        // blocking the thread.
        launchUI {
            // On low versions the accept button is removed and the task button is built at once.
            if (VersionUtils.isLowVersion()) {
                //隐藏接受按钮，直接展示任务按钮
                btnAccept?.visibility = View.GONE
                startInitBtnWordUI()
            } else {
                // With `BTN_TIME_COUNTER` 3, steps 0 and 1 each wait one second and show 2, then
                // 1, with no click action. Step 2 runs without waiting, switches to the final
                // label and makes the button finish the dialog, so it becomes usable after about
                // two seconds.
                for (i in 0 until BTN_TIME_COUNTER) {
                    if (i == BTN_TIME_COUNTER - 1) {
                        //倒计时结束
                        btnAccept?.setBackgroundResource(R.drawable.benefit_btn_sign_in_double)
                        textAccept?.let {
                            it.text = getString(R.string.benefit_reward_double_result_accept1)
                            it.setTextColor(Color.parseColor("#D60000"))
                        }
                        btnAccept?.setOnClickListener { finish() }
                    } else {
                        delay(1000)
                        textAccept?.let {
                            it.text = String.format(acceptBtnText, BTN_TIME_COUNTER - i - 1)
                        }
                        // Clearing the listener keeps the accept button inert until the last step.
                        btnAccept?.setOnClickListener(null)
                    }
                }
            }
        }
        // Runs after the countdown coroutine is launched; the request result fills the result and
        // coin lines whenever it arrives.
        bindData()
    }

}
