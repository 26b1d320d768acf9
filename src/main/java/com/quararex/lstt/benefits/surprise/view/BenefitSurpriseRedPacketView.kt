/*
 * A ConstraintLayout that shows a surprise red-packet reward as a dialog, a floating countdown
 * ball and a success dialog, all driven by the entity cached in the injected presenter. One second
 * after inflation, initViews reads that cache, fills the reward and wait-time texts, binds click
 * handlers and picks the first state through showViewByStatus; with no cached entity it closes at
 * once. Three self-reposting messages on a main-looper handler keep it live: a 1 s countdown tick,
 * a 10 s local-time correction and a 15 s deadline check. Every close path clears those messages
 * and calls the listener set with setOnCloseListener, passing true only when the view closed
 * because the deadline passed.
 */
package com.quararex.lstt.benefits.surprise.view

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Looper
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.transition.AutoTransition
import android.support.transition.TransitionManager
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.AppContextHolder
import com.quararex.lstt.benefits.BenefitHelper
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.surprise.BenefitSurprisePresenter
import com.quararex.lstt.benefits.surprise.entity.BenefitSurpriseEntity
import com.quararex.lstt.benefits.surprise.entity.BenefitViewStatus
import com.quararex.lstt.benefits.surprise.entity.UserRedPacketInfo
import handler.CodedMessageHandler
import logging.Logger
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timeformat.toTimeMinSec
import toast.ToastUtils
import views.ViewUtils

/**
 * 入奖内容view
 */
class BenefitSurpriseRedPacketView : ConstraintLayout, KoinComponent {

    /**
     * Holds what inflate returns; since this view is passed as the attaching root, that is this
     * view itself, and all child lookups go through it.
     */
    private val mRootView: View?
    private var ballTextView: AppCompatTextView? = null
    /**
     * Close listener; its argument is closeView's isNotNeedSave, which is true only for the
     * deadline-expiry closes.
     */
    private var closeFun:((Boolean) -> Unit)? = null
    /**
     * Set once the success dialog is shown; until then handleBackEvent lets back presses pass
     * through.
     */
    private var showSuccess = false
    /**
     * Set by closeView so that initViews does not start the 10 s correction loop after closing
     * during setup.
     */
    private var isClosed = false

    private val mPresenter: BenefitSurprisePresenter by inject()


    /**
     * Routes the three message codes to their refresh methods; each of those methods posts its own
     * next message, so a loop lasts only while its method keeps reposting and the queue is not
     * cleared.
     */
    private val refreshHandler: CodedMessageHandler = object : CodedMessageHandler(Looper.getMainLooper(), TIME_COUNTDOWN, TIME_COUNTDOWN_VALID) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                TIME_COUNTDOWN -> {
                    (msg.obj as? UserRedPacketInfo)?.run {
                        refreshCountDownView(this)
                    }
                }
                TIME_COUNTDOWN_FORMAT -> {
                    //刷新时间
                    refreshLocalTime()
                }
                TIME_COUNTDOWN_VALID -> {
                    (msg?.obj as? UserRedPacketInfo)?.run {
                        refreshValidInfo(this)
                    }
                }
            }
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        mRootView = LayoutInflater.from(context).inflate(R.layout.benefit_surprise_red_packet_view, this)

        // Setup waits one second, so the cache is read, click listeners are bound and timers start
        // only then; taps in that first second have no handler.
        postDelayed({ initViews() }, 1000)
    }


    /**
     * 点击了浮标
     */
    private fun clickFloatView() {
        // Nothing happens when there is no cached entity or red-packet info.
        val timeDown = fetchCacheEntity()?.userRedPacketInfo?.leftWaitTime

        if (timeDown != null) {
            // Still waiting: toast a hint and shake the ball at once; at zero or below, ask the
            // presenter to report, then show the success dialog on success or toast the returned
            // message.
            if (timeDown > 0) {
                ToastUtils.show(context, context.getString(R.string.benefit_surprise_float_time_down_tips), Toast.LENGTH_SHORT)
                //抖动浮标
                showFloatShakeAnim(0)
            } else {
                //正常点击逻辑，要求兑换
                mPresenter.reportRemoteInfoStatus {
                    if (it.success()) {
                        showSuccessDialog()
                    } else {
                        ToastUtils.show(context, it.retMsg, Toast.LENGTH_SHORT)
                    }
                }
                BenefitHelper.event("cl_home_surpriseredbag_click")
            }
        }
    }

    /**
     * Any exception from removing the handler from AppContextHolder is caught and printed, so the
     * rest of the close still runs.
     */
    private fun closeView(isNotNeedSave: Boolean = false) {
        try {
            AppContextHolder.removeHandler(refreshHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isClosed = true
        // Drops all pending countdown, correction and deadline messages so no loop outlives the
        // view.
        refreshHandler.removeCallbacksAndMessages(null)
        //每次关闭，清空对象缓存
        mPresenter.clearMemoryCache()
        closeFun?.invoke(isNotNeedSave)
    }

    private fun fetchCacheEntity(): BenefitSurpriseEntity? {
        return mPresenter.getSurpriseMemoryCache()
    }

    private fun initViews() {
        Logger.log("initViews start")
        ballTextView = mRootView?.findViewById(R.id.ballTextView)

        val entity = fetchCacheEntity()

        if (entity != null) {
            entity.userRedPacketInfo?.run {
                //dialog 内容
                mRootView?.findViewById<AppCompatTextView>(R.id.coinView)?.run {
                    val coinStr = String.format(context.getString(R.string.benefit_sign_in_coin), rewards.toString())
                    this.text = coinStr
                }

                mRootView?.findViewById<AppCompatTextView>(R.id.successBtnView)?.run {
                    val coinStr = String.format(context.getString(R.string.benefit_surprise_success_dialog_btn), rewards.toString())
                    this.text = coinStr
                }

                // A non-positive wait counts as zero, and the handler is registered with
                // AppContextHolder only when there is time left to wait.
                val left = if (leftWaitTime <= 0) {
                    0L
                } else {
                    //TODO 处理是否要启动校正时间逻辑
                    AppContextHolder.addHandler(refreshHandler)
                    leftWaitTime
                }
                // Whole minutes by integer division, e.g. 150000 ms gives 2; the value is handed
                // to getString as its format argument.
                val minutes = left / 1000 / 60
                mRootView?.findViewById<AppCompatTextView>(R.id.tipsView2)?.run {
                    val tipsStr = String.format(context.getString(R.string.benefit_surprise_dialog_tips_time, minutes.toString()))
                    this.text = tipsStr

                }

                //悬浮控件
                refreshCountDownView(this)
                // Together with the countdown call above, this starts the 1 s ticker and the 15 s
                // deadline check; the deadline check may already close the view here.
                refreshValidInfo(this)
            }

            showViewByStatus(entity)
        } else {
            // No cached entity: close at once, which also sets isClosed so the correction loop
            // below is skipped.
            closeView()
        }

        //监听点击各区域的相应
        mRootView?.findViewById<View>(R.id.floatClickView)?.setOnClickListener {
            // Fast repeated taps are filtered out by ViewUtils.isFastClick.
            if (!ViewUtils.isFastClick(it)) {
                clickFloatView()
            }
        }

        mRootView?.findViewById<View>(R.id.successBtnView)?.setOnClickListener {
            closeView()
        }
        mRootView?.findViewById<View>(R.id.ballCloseView)?.setOnClickListener {
            BenefitHelper.event("cl_home_surpriseredbag_close")
            // The close button records the close in the presenter before closing; the success
            // button closes without recording it.
            mPresenter.saveCloseStatus()
            closeView()
        }
        // Empty listener so taps on the backdrop are consumed and do nothing.
        mRootView?.findViewById<View>(R.id.surpriseBgView)?.setOnClickListener {
            //屏蔽
        }

        if (!isClosed) {
            refreshLocalTime()
        }
    }

    private fun refreshCountDownView(info: UserRedPacketInfo?) {
        if (info == null) return
        // Negative waits are clamped to zero; at zero the ball shows the reward-now text and the
        // ticker stops, because no next message is posted.
        var leftWaitTime = info.leftWaitTime
        if (leftWaitTime < 0) {
            countDownSecond = 0
            leftWaitTime = 0L
        }

        if (leftWaitTime == 0L) {
            countDownSecond = 0
            ballTextView?.run {
                val tipsStr = String.format(context.getString(R.string.benefit_surprise_float_rewards_now, info.rewards.toString()))
                this.text = tipsStr
            }
        } else {
            ballTextView?.run {
                val tipsStr = String.format(context.getString(R.string.benefit_surprise_float_tips_time, leftWaitTime.toTimeMinSec()))
                this.text = tipsStr
            }
            // Each tick advances serverCurrentTime by 1000 ms; this method changes nothing else on
            // info and reads leftWaitTime afresh on the next tick.
            info.serverCurrentTime += 1000


            val msg = Message.obtain().also {
                it.what = TIME_COUNTDOWN
                it.obj = info
            }
            // The same info object is sent back, so its state carries from tick to tick.
            refreshHandler.sendMessageDelayed(msg, 1000)
            checkToCorrection()
        }
    }

    /**
     * Counts countdown ticks toward the periodic presenter time correction.
     */
    private var countDownSecond = 0

    /**
     * Called once per countdown tick, so the presenter's correctTime runs every 180 ticks, about
     * every three minutes: the 180th call resets the count to 0 and corrects. With isForceRefresh
     * it first realigns the cached info with local time, closes with true if serverCurrentTime is
     * past receiveDeadlineTime, and then corrects at once.
     */
    fun checkToCorrection(isForceRefresh: Boolean = false) {
        if (isForceRefresh) {  //强制修复一次本地时间
            mPresenter.getSurpriseMemoryCache()?.apply {
                userRedPacketInfo?.correctTimeByLocal()
                userRedPacketInfo?.run {
                    if (serverCurrentTime > receiveDeadlineTime) {
                        closeView(true)
                    }
                }
            }
        }
        countDownSecond++
        if (countDownSecond == 3 * 60 || isForceRefresh) {
            countDownSecond = 0
            mPresenter.correctTime()
        }
    }

    /**
     * 修复本地时间，不能让服务器时间和本地产生大的偏差
     */
    private fun refreshLocalTime() {
        // Skipped when the cache is empty, but the next run is still scheduled below.
        mPresenter.getSurpriseMemoryCache()?.apply {
            userRedPacketInfo?.run {
                correctTimeByLocal()
            }
        }

        val msg = Message.obtain().also {
            it.what = TIME_COUNTDOWN_FORMAT
        }
        // The handler re-posts this message every 10 s, so the local-time correction keeps
        // repeating once initViews has started it, until the view closes.
        refreshHandler.sendMessageDelayed(msg, 10 * 1000)
    }

    private fun refreshValidInfo(info: UserRedPacketInfo?) {
        if (info == null) return

        // Closes only when server time is strictly past the deadline; equal times keep the view,
        // and the check repeats every 15 s.
        val receiveDeadlineTime = info.receiveDeadlineTime
        if (info.serverCurrentTime > receiveDeadlineTime) {
            closeView(true)
        } else {
            val msg = Message.obtain().also {
                it.what = TIME_COUNTDOWN_VALID
                it.obj = info
            }
            refreshHandler.sendMessageDelayed(msg, 15000)
        }
    }

    /**
     * Shows the dialog over the opaque backdrop with a 100 ms transition, then after 2.5 s hides
     * the dialog and moves to the floating ball.
     */
    private fun showDialogAndFloat() {
        Logger.log("showDialogAndFloat")
        val rootLayout = mRootView?.findViewById<ConstraintLayout>(R.id.rootView)
        rootLayout?.run {
            val set = ConstraintSet()
            set.clone(this)

            val transition = AutoTransition().also {
                it.duration = 100
            }
            TransitionManager.beginDelayedTransition(this, transition)

            set.setVisibility(R.id.dialogGroup, View.VISIBLE)
            set.setVisibility(R.id.surpriseBgView, View.VISIBLE)
            set.setVisibility(R.id.successGroup, View.GONE)
            set.setVisibility(R.id.floatGroup, View.GONE)
            set.setAlpha(R.id.surpriseBgView, 1f)
            set.applyTo(this)

            BenefitHelper.event("cl_home_surpriseredbag_show")

            //延迟显示悬浮按钮
            this@BenefitSurpriseRedPacketView.postDelayed({
                //隐藏弹窗，然后显示
                mRootView?.findViewById<ConstraintLayout>(R.id.rootView)?.run {
                    // Reuses the captured set, in which the backdrop is still visible; showFloat
                    // then hides it with its own 500 ms transition.
                    set.setVisibility(R.id.dialogGroup, View.GONE)
                    set.applyTo(this)

                }
                showFloat()
            }, 2500)
        }

    }

    /**
     * Hides the dialogs and backdrop, shows the float group, and posts a shake with the default
     * 500 ms delay so it runs after layout.
     */
    private fun showFloat() {
        Logger.log("showFloat")
        val rootLayout = mRootView?.findViewById<ConstraintLayout>(R.id.rootView)
        rootLayout?.run {
            val set = ConstraintSet()
            set.clone(this)

            val transition = AutoTransition().also {
                it.duration = 500
            }
            TransitionManager.beginDelayedTransition(this, transition)

            set.setVisibility(R.id.dialogGroup, View.GONE)
            set.setVisibility(R.id.successGroup, View.GONE)
            set.setVisibility(R.id.surpriseBgView, View.GONE)
            set.setVisibility(R.id.floatGroup, View.VISIBLE)

            set.setAlpha(R.id.surpriseBgView, 0f)
            set.applyTo(this)

            this@BenefitSurpriseRedPacketView.post {
                showFloatShakeAnim()
            }
        }
    }

    private fun showFloatShakeAnim(delay: Long = 500) {
        val ballView = mRootView?.findViewById<View>(R.id.ballView)
        ballView?.run {
            try {
                // Rotation swings through 0, 15 and -15 degrees, three full swings within 600 ms.
                val animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 15f, 0f, -15f, 0f, 15f, 0f, -15f, 0f, 15f, 0f, -15f, 0f)
                // Pivot at the view's centre; e.g. a ball 120 px wide gets pivotX 60.
                pivotX = (right - left) / 2f
                pivotY = (bottom - top) / 2f
                animator.duration = 600
                animator.startDelay = delay
                animator.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the success group over the backdrop and sets showSuccess, so from now on back presses
     * close the view.
     */
    private fun showSuccessDialog() {
        Logger.log("showSuccessDialog")
        val rootLayout = mRootView?.findViewById<ConstraintLayout>(R.id.rootView)
        rootLayout?.run {
            val set = ConstraintSet()
            set.clone(this)

            val transition = AutoTransition().also {
                it.duration = 100
            }
            TransitionManager.beginDelayedTransition(this, transition)

            set.setVisibility(R.id.successGroup, View.VISIBLE)
            set.setVisibility(R.id.surpriseBgView, View.VISIBLE)
            set.setVisibility(R.id.dialogGroup, View.GONE)
            set.setVisibility(R.id.floatGroup, View.GONE)
            set.setAlpha(R.id.surpriseBgView, 1f)
            set.applyTo(this)

            showSuccess = true
        }
    }

    private fun showViewByStatus(entity: BenefitSurpriseEntity) {
        // DIALOG shows the dialog then the float and records the dialog as shown; FLOAT goes
        // straight to the ball; any other status closes the view.
        when (mPresenter.getBenefitSurpriseViewStatus(entity)) {
            BenefitViewStatus.VIEW_STATUS_DIALOG -> {
                showDialogAndFloat()
                mPresenter.saveShowDialogSuccess(entity)
            }
            BenefitViewStatus.VIEW_STATUS_FLOAT -> {
                showFloat()
            }
            else -> {
                closeView()
            }
        }
    }

    /**
     * Stores a single close listener; a later call replaces the earlier one.
     */
    fun setOnCloseListener(function: (Boolean) -> Unit) {
        closeFun = function
    }

    /**
     * Delegates to the KoinComponent default, which is what resolves mPresenter.
     */
    override fun getKoin(): Koin {
        return super.getKoin()
    }

    /**
     * @return true 消费了返回按钮，不在向上传递
     */
    fun handleBackEvent(): Boolean {
        // Back is consumed only after the success dialog is shown. It drops the pending messages and
        // calls the listener directly with false, without the cache clearing done in closeView.
        return if(showSuccess) {
            refreshHandler.removeCallbacksAndMessages(null)
            closeFun?.invoke(false)
            true
        } else {
            false
        }
    }

    /**
     * Distinct message codes for the three handler loops: countdown every 1 s, deadline check
     * every 15 s, local-time correction every 10 s.
     */
    companion object {
        // 消息类型
        private const val TIME_COUNTDOWN = 11321401
        private const val TIME_COUNTDOWN_VALID = 11321402
        private const val TIME_COUNTDOWN_FORMAT = 11321403
    }
}
