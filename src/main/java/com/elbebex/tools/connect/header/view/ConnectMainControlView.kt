/*
 * Renders a network header card whose title, subtitle, main button, success badge and info row
 * follow a ConnectHeaderViewModel's network type and display status. refreshViewByStatus is the
 * central entry point: it stores the model, skips work unless the network type, display type or a
 * forced redraw changed, resets every transient view and animation, then fills the views for the
 * computed status and reports analytics. Button clicks go through companion helpers back into the
 * model, and several states post follow-ups on titleView's queue that recompute the status and
 * call refreshViewByStatus again. lastDisplayType and lastNetworkValue are the shared
 * change-detection state, and resetLastStatus clears them so the next refresh always redraws.
 */
package com.elbebex.tools.connect.header.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.elbebex.tools.clean.alone.R
import com.elbebex.tools.connect.header.ConnectHeaderViewModel
import kotlin.random.Random
import dalnerio.DalneRio
import app.provider3.AccessPointProvider
import app.util.ImageLoader
import app.display.ResourceUtils
import app.display.DensityUtils
import app.log.Logger
import app.pending.PendingCallback
import homeheader.OnEventListener

/**
 * Each constructor inflates the layout with this view as root, so the layout's children attach
 * directly here and bindViews can find them; the property initializers and init block have already
 * run by then.
 */
class ConnectMainControlView : LinearLayoutCompat {
    private var titleView: AppCompatTextView? = null
    private var subtitleView: AppCompatTextView? = null
    private var buttonView: AppCompatTextView? = null
    private var buttonIconView: AppCompatImageView? = null
    private var buttonLayout: View? = null
    private var successView: View? = null
    private var successTextView: AppCompatTextView? = null
    private var successIconView: ImageView? = null
    private var limitView: View? = null
    private var animView: View? = null
    private var infoView: View? = null
    private var viewModel: ConnectHeaderViewModel? = null
    private var actionCallback: ActionCallback? = null
    /**
     * Step counter for the title shuffle; shuffleTitle picks titles[i % 3] and increments it, and
     * nothing resets it.
     */
    var i = 0
    /**
     * Kept so stopPulse can cancel the running pulse; startPulse replaces it on every call.
     */
    private var scaleAnimation: ScaleAnimation? = null
    private var noNetView: View? = null
    private var benefitsButton: View? = null
    private var lottieView: LottieAnimationView? = null
    private var accessButtonLottie: LottieAnimationView? = null
    private var delayNumView: AppCompatTextView? = null
    private var delayUnitView: AppCompatTextView? = null
    private var rateNumView: AppCompatTextView? = null
    private var rateUnitView: AppCompatTextView? = null
    private var lostPakView: AppCompatTextView? = null

    /**
     * -1 marks no state seen yet, so the first refresh passes the change check unless the model
     * itself reports -1 for both values.
     */
    private var lastDisplayType = -1
    private var lastNetworkValue = -1

    /**
     * Filled with exactly three strings by the init block; shuffleTitle indexes it with i % 3, so
     * it must keep at least three entries.
     */
    private val titles: MutableList<String> = ArrayList()

    /**
     * A single Runnable instance is posted each time, so resetViews can cancel a pending shuffle
     * with removeCallbacks; a fresh lambda per post could not be removed.
     */
    private val shuffleRunnable = Runnable { shuffleTitle(this) }

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.connect_main_control_view, this)
        bindViews()
        lastDisplayType = -1
        lastNetworkValue = -1
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.connect_main_control_view, this)
        bindViews()
        lastDisplayType = -1
        lastNetworkValue = -1
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.connect_main_control_view, this)
        bindViews()
        lastDisplayType = -1
        lastNetworkValue = -1
    }

    /**
     * When the access-point feature is enabled and available, each read calls reportShown, then
     * formats a waiting or success string around the key. Otherwise it returns the bare key.
     * Status 14 reads it once per full redraw.
     */
    private val completeSsid: String?
        get() {
            val ssid = ssid
            return if (AccessPointProvider.isFeatureEnabled() && AccessPointProvider.isAvailable()) {
                val accessPoint = AccessPointProvider.getAccessPoint()
                viewModel?.reportShown(accessPoint)
                if (accessPoint == null) {
                    context.getString(R.string.connect_main_reserve_ssid_watting, ssid)
                } else {
                    context.getString(R.string.connect_main_reserve_ssid_success, ssid, accessPoint?.getSSID())
                }
            } else ssid
        }

    /**
     * The model's key shown as the subtitle; null until a model has been passed to
     * refreshViewByStatus.
     */
    private val ssid: String?
        get() = viewModel?.getKey()

    /**
     * Plays the start animation once at 110dp width. When it ends, the view shrinks to 44dp and
     * loops the end animation indefinitely. The listener is attached before playAnimation so the
     * first end is caught, and resetViews cancels the animation and hides the view.
     */
    fun startAccessAnimation() {
        accessButtonLottie?.visibility = VISIBLE
        accessButtonLottie?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Removed first so the listener acts only on the end of the one-shot start
                // animation and does not run again for the looping end animation.
                accessButtonLottie?.removeAnimatorListener(this)
                val layoutParams = accessButtonLottie?.layoutParams
                accessButtonLottie?.layoutParams = layoutParams?.apply {
                    width = DensityUtils.dp2px(context, 44)
                }
                accessButtonLottie?.setRepeatCount(ValueAnimator.INFINITE)
                accessButtonLottie?.setAnimation("connect_main_access_end.json")
                accessButtonLottie?.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        val layoutParams = accessButtonLottie?.layoutParams
        accessButtonLottie?.setLayoutParams(layoutParams?.apply {
            width = DensityUtils.dp2px(context, 110)
        })
        accessButtonLottie?.setAnimation("connect_main_access_start.json")
        accessButtonLottie?.setRepeatCount(0)
        accessButtonLottie?.playAnimation()
    }

    /**
     * Acts only when the display type is 5. It sets mode 1, recomputes, and forces a redraw. After
     * a random delay it calls retryConnect, which sets mode 2 and forces another redraw. The click
     * report is sent whenever a model exists, even if titleView is null and no retry gets posted.
     */
    fun handleCheckStatus(checkConnectStatus: Int?) {
        if (checkConnectStatus != null && checkConnectStatus == 5) {
            //先切换模式并刷新，随机延迟3到5秒后再次切换
            val connectHeaderViewModel = viewModel
            if (connectHeaderViewModel != null) {
                connectHeaderViewModel.mode = 1
                connectHeaderViewModel.computeDisplayStatus()
                refreshViewByStatus(connectHeaderViewModel, true)
                // nextInt's upper bound is exclusive, so the delay ranges from 3000 to 4999 ms;
                // seeding with the current time gives a different delay each click.
                val delayMillis = Random(System.currentTimeMillis()).nextInt(3000, 5000).toLong()
                if (titleView != null) {
                    titleView!!.postDelayed({
                        ConnectMainControlView.retryConnect(connectHeaderViewModel, this)
                    }, delayMillis)
                }
                val config = connectHeaderViewModel.getConfig()
                val map = HashMap<String, String?>()
                map["source"] = config.getSource()
                map["module"] = config.module()
                DalneRio.report("wifitools_into_click", map)
            }
        }
    }

    /**
     * Caches every child view once after inflation; a view missing from the layout stays null, and
     * each later use is null-safe. Both click listeners route through companion helpers that
     * receive this view.
     */
    fun bindViews() {
        noNetView = findViewById(R.id.noNetView)
        lottieView = findViewById(R.id.lottieView)
        accessButtonLottie = findViewById(R.id.accessButtonLottie)
        titleView = findViewById(R.id.connectMainControlTitle)
        subtitleView = findViewById(R.id.connectMainControlSubtitle)
        buttonView = findViewById(R.id.connectMainButton)
        buttonLayout = findViewById(R.id.connectMainButtonLayout)
        buttonIconView = findViewById(R.id.connectMainButtonIcon)
        successView = findViewById(R.id.accessSuccessView)
        successTextView = findViewById(R.id.accessSuccessTextView)
        successIconView = findViewById(R.id.accessSuccessIcon)
        limitView = findViewById(R.id.accessLimitView)
        animView = findViewById(R.id.animView)
        infoView = findViewById(R.id.connectMainInfo)
        delayNumView = findViewById(R.id.delayNumView)
        delayUnitView = findViewById(R.id.delayUnitView)
        rateNumView = findViewById(R.id.rateNumView)
        rateUnitView = findViewById(R.id.rateUnitView)
        lostPakView = findViewById(R.id.lostPakView)
        benefitsButton = findViewById(R.id.benefitsButton)
        buttonLayout?.setOnClickListener { view ->
            onMainButtonClick(this@ConnectMainControlView, view)
        }
        benefitsButton?.setOnClickListener { view ->
            onBenefitsClick(
                this@ConnectMainControlView,
                view
            )
        }
    }

    /**
     * Pure delegation to the model; does nothing before a model has been set.
     */
    fun applyPending(ssidMatches: Boolean, callback: PendingCallback?) {
        viewModel?.consumePending(ssidMatches, callback)
    }

    /**
     * The bundle is ignored. For display type 9 with config disabled and the benefits button
     * hidden, it recomputes the link and limit visibility. For type 14 it clears the blocked flag
     * and recomputes. The following refresh is not forced, so it only redraws if the type or
     * network value changed.
     */
    fun onRestoreState(restoredState: Bundle?) {
        val connectHeaderViewModel = viewModel ?: return
        when (connectHeaderViewModel.getDisplayType()) {
            9 -> if (!connectHeaderViewModel.isConfigEnabled() && benefitsButton != null && benefitsButton!!.visibility == GONE) {
                updateLinkVisibility(connectHeaderViewModel)
            }
            14 -> {
                connectHeaderViewModel.clearBlockedFlag()
                connectHeaderViewModel.computeDisplayStatus()
                refreshViewByStatus(connectHeaderViewModel)
            }
            else -> {}
        }
    }

    /**
     * A delay of -1, or display type 10 or 13, shows the no-network text and hides the unit.
     * Otherwise the number goes through formatValue, so 0 shows as "-". The rate pair supplies the
     * number (first) and the unit text (second).
     */
    fun refreshInfoView() {
        val viewModel1 = viewModel
        Logger.log("ConnectMainControlView refreshInfoView : " + viewModel?.getDisplayType())
        if (viewModel1 != null) {
            var delayNum = viewModel1.getDelayNum()
            when (viewModel1.getDisplayType()) {
                10, 13 -> delayNum = -1
                else -> {}
            }
            if (delayNum == -1) {
                delayNumView?.text = ResourceUtils.getString(R.string.connect_main_no_net)
                delayUnitView?.visibility = GONE
            } else {
                delayNumView?.text = formatValue(iValue = delayNum)
                delayUnitView?.visibility = VISIBLE
            }
            val pair = viewModel1.buildRateLabel()
            rateNumView?.text = formatValue(iValue = pair.first)
            rateUnitView?.text = pair.second
            lostPakView?.text = formatValue(dValue = viewModel1.getAdjustedRatio())
        }
    }

    /**
     * Always hides the main button and shows exactly one of the benefits button or the limit view,
     * depending on shouldShowLinkButton.
     */
    fun updateLinkVisibility(viewModel: ConnectHeaderViewModel) {
        buttonLayout?.visibility = GONE
        if (viewModel.shouldShowLinkButton()) {
            benefitsButton?.visibility = VISIBLE
            limitView?.visibility = GONE
        } else {
            benefitsButton?.visibility = GONE
            limitView?.visibility = VISIBLE
        }
    }

    /**
     * needRedraw forces a full redraw even when nothing changed; handleCheckStatus and
     * retryConnect use it because they change the mode without changing the tracked values. A null
     * model is ignored and leaves the stored model unchanged.
     */
    fun refreshViewByStatus(model: ConnectHeaderViewModel?, needRedraw: Boolean = false) {
        Logger.log("ConnectMainControlView refreshViewByStatus refreshInfoView start : ${viewModel?.getDisplayType()} : ${viewModel?.getLastStatus()} : ${viewModel?.getNetworkTypeValue()}")
        if (model == null) {
            return
        }
        viewModel = model
        val displayType = model.getDisplayType()
        val networkTypeValue = model.getNetworkTypeValue()
        // Example: last values 17 and 9, model still reports 17 and 9, needRedraw false, so
        // nothing is drawn, reported or called back.
        if (lastNetworkValue != networkTypeValue || lastDisplayType != displayType || needRedraw) {
            // Stored before the type-8 early return, so a repeated type-8 refresh with the check
            // animation already visible is skipped entirely by the change check.
            lastNetworkValue = networkTypeValue
            lastDisplayType = displayType
            // While the network-check animation is already showing, a type-8 refresh only updates
            // the info row. It returns before resetViews, so the running animation and its pending
            // status check are kept.
            if (displayType == 8) {
                if (animView != null && animView!!.visibility == VISIBLE) {
                    refreshInfoView()
                    infoView?.visibility = VISIBLE
                    return
                }
            }
            //16 为移动网络，17 为 WiFi
            if (networkTypeValue != 16
                || (displayType != 6 && displayType != 7) || needRedraw
            ) {
                // Reached unless the network is 16 with display type 6 or 7 and no forced redraw;
                // those states keep their running access animation, shuffling title and percentage
                // instead of being rebuilt.
                resetViews()
                // The info row appears only on network 17 with a nonzero display type; in every
                // other case it is hidden.
                if (networkTypeValue == 17 && displayType != 0) {
                    Logger.log("ConnectMainControlView refreshViewByStatus refreshInfoView end : " + viewModel?.getDisplayType())
                    refreshInfoView()
                    infoView?.visibility = VISIBLE
                } else {
                    infoView?.visibility = GONE
                }
                Logger.log("ConnectMainControlView refreshViewByStatus : ".plus(networkTypeValue))
                val config = model.getConfig()
                // Both branches switch on a fresh computeDisplayStatus() result, which can differ
                // from the displayType read earlier; reporting below still uses the earlier
                // displayType.
                when (networkTypeValue) {
                    16 -> when (model.computeDisplayStatus()) {
                        5 -> {
                            titleView?.text = context.getString(R.string.connect_main_current_mobile_net)
                            subtitleView?.text = context.getString(R.string.connect_main_current_mobile_net_tips)
                            buttonView?.text = config.perfText()
                            buttonLayout?.visibility = VISIBLE
                            loadButtonIcon(config.perfIconUrl(), R.drawable.connect_main_button_perf)
                        }
                        6 -> {
                            // Title text comes from the shuffle loop every 500 ms rather than
                            // being set here; resetViews stops it.
                            startShufflingTitle()
                            startAccessAnimation()
                            subtitleView?.text = context.getString(R.string.connect_main_current_mobile_net_perfing)
                        }
                        7 -> {
                            titleView?.text = context.getString(R.string.connect_main_current_mobile_net_perf_complete)
                            subtitleView?.text = context.getString(R.string.connect_main_current_mobile_net_perf_complete_sub)
                            successView?.visibility = VISIBLE
                            // nextInt(13, 17) yields 13 to 16, so the badge shows for example
                            // "15%", freshly randomized on every redraw of this state.
                            val value = Random(System.currentTimeMillis())
                                .nextInt(13, 17)
                            successTextView?.text = "$value%"
                            successIconView?.setImageResource(R.drawable.connect_main_access_complete)
                        }
                        else -> {}
                    }
                    17 -> when (model.computeDisplayStatus()) {
                        10 -> {
                            noNetView?.visibility = VISIBLE
                            titleView?.text = context.getString(R.string.connect_main_wifi_invalid)
                            subtitleView?.text = ssid
                            // Reports the no-internet card each time this state is fully redrawn.
                            model.reportEvent(config.getSource(), config.getStatusModule(), "nointernet", "wifitools_card_show")
                        }
                        8 -> {
                            //网络检测
                            titleView?.text = context.getString(R.string.connect_main_checking_network_valid)
                            subtitleView?.text = context.getString(R.string.connect_main_network_access)
                            animView?.visibility = VISIBLE
                            lottieView?.visibility = VISIBLE
                            // Example: delayTime 3000 checks after 1000 ms, then once more 2000 ms
                            // later. With delayTime 800, checkDelayMillis is -200, firstCheck is
                            // false, and a single check runs at 800 ms and then resolves the
                            // status via finishStatus.
                            val checkGap = config.delayTime()
                            //总时长超过1秒时，1秒后先查一次结果，未出结果则在剩余时间后再查
                            val checkDelayMillis = checkGap - 1000L
                            val firstCheck = checkDelayMillis > 0L
                            titleView?.postDelayed({
                                ConnectMainControlView.scheduleStatusCheck(
                                    this@ConnectMainControlView,
                                    firstCheck,
                                    checkDelayMillis
                                )
                            }, if (firstCheck) 1000L else checkGap)
                        }
                        9 -> {
                            //Wifi已连接
                            titleView?.text = context.getString(R.string.connect_main_wifi_connected)
                            subtitleView?.text = ssid
                            // Button label and fallback icon both switch on the access-point
                            // feature flag; availability is not checked here.
                            buttonView?.text = if (AccessPointProvider.isFeatureEnabled()) {
                                config.reserveButtonText()
                            } else {
                                config.buttonText()
                            }
                            // With config enabled the pulsing main button is shown and the link
                            // and limit views are hidden; otherwise updateLinkVisibility chooses
                            // between the link and limit views.
                            if (model.isConfigEnabled()) {
                                buttonLayout?.visibility = VISIBLE
                                val resId =
                                    if (AccessPointProvider.isFeatureEnabled()) R.drawable.connect_main_reserve_button_access else R.drawable.connect_main_button_access
                                loadButtonIcon(config.connectedIconUrl(), resId)
                                limitView?.visibility = GONE
                                benefitsButton?.visibility = GONE
                                startPulse()
                            } else {
                                updateLinkVisibility(model)
                            }
                        }
                        12 -> {
                            //设备过多
                            titleView?.text = context.getString(R.string.connect_main_too_much_equip)
                            subtitleView?.text = ssid
                            buttonView?.text = config.tooMuchText()
                            buttonLayout?.visibility = VISIBLE
                            loadButtonIcon(config.tooMuchIconUrl(), R.drawable.connect_main_button_too_much_equip)
                            startPulse()
                        }
                        13 -> {
                            //需要认证的Wifi
                            titleView?.text = context.getString(R.string.connect_main_wifi_need_cert)
                            subtitleView?.text = ssid
                            buttonView?.text = config.certText()
                            buttonLayout?.visibility = VISIBLE
                            loadButtonIcon(config.certIconUrl(), R.drawable.connect_main_button_cert)
                            startPulse()
                        }
                        11 -> {
                            //信号弱
                            titleView?.text = context.getString(R.string.connect_main_wifi_signal_weak)
                            buttonView?.text = config.weakText()
                            subtitleView?.text = ssid
                            buttonLayout?.visibility = VISIBLE
                            loadButtonIcon(config.weakIconUrl(), R.drawable.connect_main_button_weak)
                            startPulse()
                        }
                        14 -> {
                            //连接完成
                            titleView?.text = context.getString(R.string.connect_main_net_access_complete_title)
                            subtitleView?.text = completeSsid
                            subtitleView?.isSelected = true
                            successView?.visibility = VISIBLE
                            // viewModel was set to model at the start of this refresh, so this
                            // reads the same model's base number.
                            val value = viewModel?.getBaseNumber()
                            successTextView?.text = "$value%"
                            successIconView?.setImageResource(if (AccessPointProvider.isFeatureEnabled()) R.drawable.connect_main_reserce_access_complete else R.drawable.connect_main_access_complete)
                        }
                        else -> {}
                    }
                }
                // Reporting and the callback run only after a full redraw. The callback receives
                // the network type (16 or 17), not the display status.
                viewModel?.reportDisplayForStatus(true)
                reportStatusEvent(displayType)
                if (actionCallback != null) {
                    actionCallback!!.onStatus(networkTypeValue)
                }
            }
        }
    }

    /**
     * dValue takes precedence when both are given. Zero maps to "-", as does passing neither.
     * Examples: iValue 0 gives "-", iValue 35 gives "35", dValue 1.5 gives "1.5".
     */
    fun formatValue(dValue: Double? = null, iValue: Int? = null): String {
        if (dValue != null) {
            return if (dValue == 0.0) "-" else dValue.toString()
        }
        if (iValue != null) {
            return if (iValue == 0) "-" else iValue.toString()
        }
        return "-"
    }

    /**
     * Only display types 5, 6 and 7 report. Type 5 sends the into_show event with a null status,
     * while 6 and 7 send card_show with status processing or finish. Nothing is sent before a
     * model exists.
     */
    fun reportStatusEvent(displayType: Int) {
        if (displayType < 5 || displayType >= 8) {
            return
        }
        var id: String? = "wifitools_card_show"
        var status: String? = null
        when (displayType) {
            5 -> {
                id = "wifitools_into_show"
            }
            6 -> {
                status = "processing"
            }
            7 -> {
                status = "finish"
            }
            else -> {
                id = null
            }
        }
        val viewModel1 = viewModel
        if (viewModel1 != null) {
            val config = viewModel1.getConfig()
            val map = HashMap<String, String?>()
            map["source"] = config.getSource()
            map["module"] = config.module()
            map["status"] = status
            DalneRio.report(id, map)
        }
    }

    //重置上一次状态
    fun resetLastStatus() {
        // The next refreshViewByStatus then passes the change check and redraws fully.
        lastDisplayType = -1
        lastNetworkValue = -1
    }

    /**
     * Stops the pulse, the access animation and any pending title shuffle, then hides every
     * state-specific view. Title, subtitle and info row are left as they are; each status branch
     * rewrites the texts, and the caller sets the info row.
     */
    fun resetViews() {
        buttonLayout?.clearAnimation()
        buttonLayout?.invalidate()
        accessButtonLottie?.cancelAnimation()
        titleView?.removeCallbacks(shuffleRunnable)
        stopPulse()
        limitView?.visibility = GONE
        noNetView?.visibility = GONE
        accessButtonLottie?.visibility = GONE
        buttonLayout?.visibility = GONE
        successView?.visibility = GONE
        lottieView?.visibility = GONE
        animView?.visibility = GONE
        benefitsButton?.visibility = GONE
    }

    /**
     * An empty or null url sets the fallback drawable directly. Otherwise the loader fills
     * buttonIconView, and the fallback is applied only if loading fails.
     */
    fun loadButtonIcon(url: String?, resId: Int) {
        if (TextUtils.isEmpty(url)) {
            buttonIconView?.setImageResource(resId)
            return
        }
        ImageLoader.getInstance().load(url, 0, buttonIconView, object : ImageLoader.LoadCallback {
            override fun onSuccess() {}
            override fun onError() {
                buttonIconView?.setImageResource(resId)
            }
        })
    }

    /**
     * Scales the button layout from 1.0 to 1.1 about its center and back, 500 ms per direction,
     * repeating until stopPulse cancels it.
     */
    fun startPulse() {
        scaleAnimation = ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation!!.repeatCount = Animation.INFINITE
        scaleAnimation!!.repeatMode = Animation.REVERSE
        scaleAnimation!!.duration = 500L
        buttonLayout?.startAnimation(scaleAnimation)
    }

    /**
     * Each shuffleTitle run calls this again, so the title keeps changing every 500 ms until
     * resetViews removes the pending runnable.
     */
    fun startShufflingTitle() {
        Logger.log("ConnectMainControlView startShufflingTitle")
        titleView?.postDelayed(shuffleRunnable, 500)
    }

    fun stopPulse() {
        if (scaleAnimation != null) {
            scaleAnimation!!.cancel()
            scaleAnimation = null
        }
    }

    /** The card fades in when the home asks for it. */
    fun playEnterAnimation(showAlphaAnim: Boolean, listener: OnEventListener?) {
        // When false, the current alpha is left unchanged; when true, the card starts fully
        // transparent and fades in over 300 ms.
        if (showAlphaAnim) {
            alpha = 0f
            animate().alpha(1f).setDuration(300L).start()
        }
    }

    /**
     * Holds a single callback; a later call replaces the earlier one.
     */
    fun setActionCallback(btnClick: ActionCallback) {
        actionCallback = btnClick
    }

    /**
     * onClick fires on each main-button click before the status handling runs; onStatus fires
     * after each full redraw with the network type.
     */
    interface ActionCallback {
        fun onClick()
        fun onStatus(status: Int)
    }

    companion object {
        /**
         * Called from the delayed post in handleCheckStatus with the non-null model and view. It
         * switches to mode 2 and forces a redraw so the change check cannot skip it.
         */
        private fun retryConnect(
            connectHeaderViewModel: ConnectHeaderViewModel?,
            view: ConnectMainControlView?,
        ) {
            connectHeaderViewModel!!.mode = 2
            connectHeaderViewModel.computeDisplayStatus()
            view!!.refreshViewByStatus(connectHeaderViewModel, true)
        }

        /**
         * The callback runs first. handleCheckStatus then receives the current display type and
         * acts only when it is 5.
         */
        private fun onMainButtonClick(view: ConnectMainControlView, view1: View?) {
            if (view.actionCallback != null) {
                view.actionCallback!!.onClick()
            }
            view.handleCheckStatus(view.viewModel?.getDisplayType())
        }

        private fun onBenefitsClick(view: ConnectMainControlView, it: View) {
            view.viewModel?.onLinkClick(it)
        }

        /**
         * If the model already has a delay cache, the status is resolved now. Otherwise, when a
         * first check was planned, it waits the remaining time and calls retryStatus. In any other
         * case it posts finishStatus to run on the next loop pass.
         */
        private fun scheduleStatusCheck(
            view: ConnectMainControlView,
            firstCheck: Boolean,
            checkDelayMillis: Long,
        ) {
            if (view.viewModel != null && view.viewModel!!.hasDelayCache()) {
                view.viewModel?.computeDisplayStatus()
                view.refreshViewByStatus(view.viewModel)
            } else if (firstCheck) {
                view.titleView?.postDelayed({ ConnectMainControlView.retryStatus(view) }, checkDelayMillis)
            } else {
                view.titleView?.post({ ConnectMainControlView.finishStatus(view) })
            }
        }

        /**
         * Second and final check: without a delay cache it randomizes one first, so both paths
         * recompute and refresh with a delay value present.
         */
        private fun retryStatus(view: ConnectMainControlView) {
            if (view.viewModel != null && view.viewModel!!.hasDelayCache()) {
                view.viewModel?.computeDisplayStatus()
                view.refreshViewByStatus(view.viewModel)
            } else {
                view.viewModel?.randomizeDelay()
                view.viewModel?.computeDisplayStatus()
                view.refreshViewByStatus(view.viewModel)
            }
        }

        /**
         * Always randomizes the delay before recomputing, for the case where the whole wait fit in
         * a single check.
         */
        private fun finishStatus(view: ConnectMainControlView) {
            view.viewModel?.randomizeDelay()
            view.viewModel?.computeDisplayStatus()
            view.refreshViewByStatus(view.viewModel)
        }

        /**
         * Cycles through the three titles. Example: i = 4 shows titles[1], then i becomes 5, and
         * the next step is posted.
         */
        private fun shuffleTitle(view: ConnectMainControlView) {
            Logger.log("ConnectMainControlView startShufflingTitle postDelayed " + view.i)
            view.titleView?.text = view.titles[view.i % 3]
            view.i = view.i + 1
            view.startShufflingTitle()
        }
    }

    /**
     * Runs after super and before any constructor body, so the titles are present before inflation
     * and before any shuffle can run; strings come from ResourceUtils rather than this view's
     * context.
     */
    init {
        titles!!.add(ResourceUtils.getString(R.string.connect_main_access_title1))
        titles!!.add(ResourceUtils.getString(R.string.connect_main_access_title2))
        titles!!.add(ResourceUtils.getString(R.string.connect_main_access_title3))
    }
}
