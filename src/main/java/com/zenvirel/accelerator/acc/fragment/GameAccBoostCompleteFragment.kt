/*
 * Shows the running state of a game acceleration: the game's icon and name, a delay figure, a
 * second figure and a stability number, the elapsed running time, and buttons for back, settings,
 * network mode and stop. Setup runs in onActivityCreated, which registers a coded message handler
 * with AppContextHolder before bindArguments reads the arguments and starts both the time loop and
 * the ping loop. The time loop is a message coded 109501005 that refreshTimeView sends again every
 * second. The ping loop alternates refreshNetSpeed with a 5 s refresh runnable and a 7 s timeout
 * runnable on the same handler. LiveData from FreeTimeManager can relabel the stop button, show a
 * tips dialog, or hand runningTime, downDelay and stableValue to the interrupt page, and onDestroy
 * stops the ping loop.
 */
package com.zenvirel.accelerator.acc.fragment

import android.annotation.SuppressLint
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.accelerator.AccGameManager
import app.accelerator.PingManager
import app.accelerator.ResourceMonitor
import app.util.EventBuilder
import app.util.PackageIconLoader
import app.utils.AppLauncher
import app.utils.DisplayTimeUtils
import com.elbebex.core.imageloader.WkImageLoader
import com.elbebex.core.utils.DefaultLifeCycleObserver
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.acc.GameAccDetailActivity
import com.zenvirel.accelerator.acc.result.GameAccInterruptActivity
import com.zenvirel.accelerator.common.image.CircleImageView
import com.zenvirel.accelerator.mian.config.GameDefaultApp
import com.zenvirel.accelerator.mian.config.GameListConfig
import com.zenvirel.accelerator.mian.entity.GameListItem
import com.zenvirel.accelerator.mian.times.dialog.AccTimeEndTipsDialog
import com.zenvirel.accelerator.module.setting.widget.AccNetSpeedDialog
import com.zenvirel.accelerator.module.statistic.AccStatisticManager
import com.zenvirel.accelerator.module.statistic.GameAccStatistic
import game.acc.settings.GameAccSettings
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import intents.RequestHelper
import helpers.ApkUtils
import helpers.FeatureSwitch
import helpers.ViewUtils
import platform.ActivityLauncher
import platform.NetworkChecker
import logging.Logger
import reward.RewardAdLoader
import statusbar.StatusBarUtils
import messaging.CodedMessageHandler
import core.AppContextHolder
import freetime.AccRunningInfo
import freetime.FreeTimeManager
import toast.ToastUtils
import fonts.AccTypefaceHolder

class GameAccBoostCompleteFragment : Fragment() {
    /**来源*/
    private var sourceFrom: String? = "default"
    /**加速运行时长*/
    private var runningTime: Long = 0
    /**游戏item*/
    private var gameItem: GameListItem? = null
    /**下行*/
    private var downDelay = 0
    /**波动幅度*/
    private var stableValue = 0

    /**
     * Set only after a reward is granted in showRewardDialog; once true, onStopClick reopens the
     * detail page instead of stopping acceleration.
     */
    private var isBoosting = false

    /**
     * Start of acceleration as given by AccGameManager.getAccelerateTime; -1 means not yet fetched
     * or not available, and refreshTimeView retries the fetch on each tick while it stays -1.
     */
    private var targetTime = -1L
    /**
     * Moves ping results onto the main thread; cancelled in onDestroy, so coroutines launched
     * after that do not run.
     */
    private val scope = MainScope()
    /**
     * Created lazily on first use; onDestroy calls cancel on it, which creates it there if no ping
     * ever ran.
     */
    private val manager: PingManager by lazy { PingManager() }

    /**
     * Posted on handler by scheduleRefresh five seconds after each ping result or fallback, to
     * start the next ping round.
     */
    private val refreshRunnable = Runnable {
        onRefreshNetSpeed()
    }
    /**
     * Posted by refreshNetSpeed with a 7000 ms delay; if the ping callback has not removed it by
     * then, the delay views fall back to the default.
     */
    private val timeoutRunnable = Runnable {
        onTimeoutTick()
    }

    /**
     * Removing before posting keeps at most one pending refresh, so a late ping result after a
     * timeout that already scheduled one does not double the ping rate.
     */
    private fun scheduleRefresh() {
        try {
            handler.removeCallbacks(refreshRunnable)
            handler.postDelayed(refreshRunnable, 5000L)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Lists four codes with CodedMessageHandler and handles those four in the when below; it runs
     * on the main looper, so every branch may touch views. It also serves as the plain Handler for
     * the two runnables.
     */
    private val handler = object : CodedMessageHandler(
        Looper.getMainLooper(), intArrayOf(
            109501005,
            109501003,
            109501004,
            109501006
        )
    ) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            Logger.log("109501 handleMessage ${msg?.what}")
            when (msg?.what) {
                109501005 -> {
                    refreshTimeView()
                }
                // Code 109501003 restarts the running-time loop through sendTimeUpdate.
                109501003 -> {
                    sendTimeUpdate()
                }
                // Code 109501004 clears every pending message and callback on this handler, which
                // also drops the pending refresh and timeout runnables and so halts the ping loop.
                109501004 -> {
                    removeCallbacksAndMessages(null)
                }
                // Code 109501006 carries the network mode in arg1 and an error code in arg2; a
                // nonzero error shows no toast and leaves the icon unchanged. Mode 1 picks the
                // smart text and icon, any other value the normal ones, as in updateModeIcon.
                109501006 -> {
                    val mode = msg!!.arg1
                    val errorCode = msg.arg2
                    if (0 != errorCode) {
                        return
                    }
                    val tip = if (1 == mode) {
                        getString(R.string.acc_game_setting_net_speed_switch_smart_success)
                    } else {
                        getString(R.string.acc_game_setting_net_speed_switch_normal_success)
                    }
                    activity?.let {
                        ToastUtils.show(it, tip, Toast.LENGTH_SHORT)
                    }
                    reportNetmodeSwitched()
                    updateModeIcon(mode)
                }
            }
        }
    }

    /**
     * The observer unregisters on onDestroy, so the handler stays registered for the whole
     * fragment lifetime, not just while its view exists.
     */
    private fun registerHandler() {
        AppContextHolder.register(handler)
        lifecycle.addObserver(object : DefaultLifeCycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                AppContextHolder.unregister(handler)
            }
        })
    }

    private fun adjustTitlePadding() {
        StatusBarUtils.adjustPadding(view?.findViewById<FrameLayout>(R.id.acc_act_acc_detail_rl_title))
    }

    /**
     * Defers the sizing through post on the circle view, so it runs after that view is attached;
     * errors are only printed.
     */
    private fun postLayoutAdjust() {
        try {
            view?.findViewById<RelativeLayout>(R.id.acc_act_game_anim_rl)?.let { animView ->
                animView.post {
                    adjustAnimLayout()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sizes the animated circle as a square from the screen shape. The ratio uses the width capped
     * at 1200 px over the real height; a ratio of at most 0.5 picks 0.65, otherwise 0.55. Example:
     * 1440 x 2560 gives 1200 / 2560 = 0.47, so 0.65, and size 1440 * 0.65 = 936 px, because size
     * uses the uncapped width.
     */
    private fun adjustAnimLayout() {
        val animLayout = view?.findViewById<RelativeLayout>(R.id.acc_act_game_anim_rl)
        val animLayoutParams = animLayout?.layoutParams as ConstraintLayout.LayoutParams?
        val iconLayout = view?.findViewById<CircleImageView>(R.id.acc_act_game_anim_iv_icon)
        val iconLayoutParams = iconLayout?.layoutParams as ConstraintLayout.LayoutParams?
        val shadowView = view?.findViewById<ImageView>(R.id.appIconShadowView)
        val shadowViewParams = shadowView?.layoutParams as RelativeLayout.LayoutParams?
        val screenWidth = DisplayTimeUtils.getScreenWidth()
        val screenHeight =
            (activity?.let { DisplayTimeUtils.getRealScreenHeight(it) }) ?: DisplayTimeUtils.getScreenHeight()
        val realScreenWidth = if (screenWidth > 1200) 1200 else screenWidth
        val ratio = realScreenWidth * 1f / screenHeight
        val actualRatio = if (ratio <= 0.5) {
            0.65f
        } else {
            0.55f
        }
        val size = (screenWidth * actualRatio).toInt()
        animLayoutParams?.width = size
        animLayoutParams?.height = size
        // The icon is 48 dp smaller than the circle, e.g. 936 - 144 = 792 px at density 3.
        iconLayoutParams?.width = (size - DisplayTimeUtils.dpToPx(48f)).toInt()
        iconLayoutParams?.height = (size - DisplayTimeUtils.dpToPx(48f)).toInt()
        // The shadow shrinks by 88 dp scaled by the same factor, e.g. 264 px * 0.65 = 171 at
        // density 3, giving 765 px.
        shadowViewParams?.width =
            size - (DisplayTimeUtils.dpToPx(88f) * actualRatio).toInt()
        shadowViewParams?.height =
            size - (DisplayTimeUtils.dpToPx(88f) * actualRatio).toInt()

        // The edited params are set back on each view so the new sizes take effect in the next
        // layout.
        view?.findViewById<RelativeLayout>(R.id.acc_act_game_anim_rl)?.setLayoutParams(
            animLayoutParams
        )
        view?.findViewById<CircleImageView>(R.id.acc_act_game_anim_iv_icon)
            ?.setLayoutParams(iconLayoutParams)
        view?.findViewById<ImageView>(R.id.appIconShadowView)?.setLayoutParams(
            shadowViewParams
        )
    }

    private fun bindClickListeners() {
        view?.findViewById<AppCompatImageView>(R.id.acc_act_acc_detail_title_back)
            ?.setOnClickListener {
                onBackClick(it)
            }
        view?.findViewById<AppCompatImageView>(R.id.settingView)
            ?.setOnClickListener {
                onSettingClick(it)
            }
        view?.findViewById<LinearLayoutCompat>(R.id.btn_acc_detail_tv_stop)
            ?.setOnClickListener {
                onStopClick(it)
            }
        view?.findViewById<RelativeLayout>(R.id.acc_act_game_anim_rl_mode)
            ?.setOnClickListener {
                onModeClick(it)
            }
        bindAnimClick()
    }

    /**
     * Opens the settings screen by an implicit action; each click handler here drops repeated taps
     * through the fast-click check.
     */
    private fun onSettingClick(view: View) {
        if (ViewUtils.isFastClick(view)) {
            return
        }
        activity?.let {
            val intent = RequestHelper.buildIntent(
                it,
                "wifi.intent.action.GAME_ACC_SETTING"
            )
            ActivityLauncher.startActivity(it, intent)
        }
    }

    /**
     * Three outcomes, each reported with its own button type. With no free time left and the
     * feature switch on, the reward ad is offered (2). After a granted reward, the detail page
     * reopens (1). Otherwise acceleration stops for this package and the interrupt page opens (0).
     */
    private fun onStopClick(view: View) {
        if (ViewUtils.isFastClick(view)) {
            return
        }
        if (!FreeTimeManager.isFreeTimeAvailable() && FeatureSwitch.isAccEnabled()) {
            reportStop(2)
            showRewardDialog()
        } else {
            if (isBoosting) {
                reportStop(1)
                GameAccDetailActivity.start(requireContext(), gameItem)
            } else {
                reportStop(0)
                AccGameManager.stopAccelerate(gameItem?.packageName)
                openInterruptPage()
            }
        }
    }

    private fun onModeClick(view: View) {
        if (ViewUtils.isFastClick(view)) {
            return
        }
        reportNetmodeClick()
        showNetSpeedDialog()
    }

    /**
     * Ends the page through exit on the host, which is cast to GameAccDetailActivity.
     */
    private fun onBackClick(view: View) {
        if (ViewUtils.isFastClick(view)) {
            return
        }
        reportBack()
        activity?.let {
            (requireActivity() as GameAccDetailActivity?)?.exit()
        }
    }

    /**
     * Tapping the circle tries to launch the game through onAppIconClick.
     */
    private fun bindAnimClick() {
        view?.findViewById<RelativeLayout>(R.id.acc_act_game_anim_rl)?.let { animLayout ->
            animLayout.setOnClickListener { view ->
                onAppIconClick(view)
            }
        }
    }

    /**
     * Reads the source, game item, delay and second value from the arguments. With no game item it
     * returns here, so fonts, texts, icon and both loops are never started.
     */
    private fun bindArguments() {
        sourceFrom = arguments?.getString("intent_source_from_key")
        gameItem = arguments?.getSerializable("intent_game_info_key") as GameListItem?

        gameItem ?: return

        view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_delay)?.typeface =
            AccTypefaceHolder.getTypeface()
        view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_delay_unit)?.typeface =
            AccTypefaceHolder.getTypeface()
        view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_delay_down)?.typeface =
            AccTypefaceHolder.getTypeface()
        view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_delay_down_unit)?.typeface =
            AccTypefaceHolder.getTypeface()
        view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_stable)?.typeface =
            AccTypefaceHolder.getTypeface()
        view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_stable_unit)?.typeface =
            AccTypefaceHolder.getTypeface()

        // The delay arrives as a string and the second value as an int; getInt yields 0 when its
        // key is missing.
        val delay = arguments?.getString("intent_delay_key") ?: "0"
        val delayDown = arguments?.getInt("intent_delay_down_key") ?: 0
        view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_delay)?.text = delay
        view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_delay_unit)?.text =
            getString(R.string.acc_game_app_delay_unit)
        view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_delay_down)?.text =
            delayDown.toString()
        // Keeps the shown value so openInterruptPage can pass it on even if no ping ever succeeds.
        downDelay = delayDown

        // Shows the mode stored in GameAccSettings; later switches arrive as code 109501006.
        updateModeIcon(GameAccSettings.netSpeedModel)

        view?.findViewById<AppCompatTextView>(R.id.appName)?.text =
            gameItem?.appName
        try {
            // Icon choice: with no icon URL, the two default games use bundled drawables and
            // others use the installed package icon. With no network, only the two default games
            // get an image. Otherwise the URL is loaded into the circle.
            when {
                gameItem?.icon.isNullOrEmpty() -> {
                    when (gameItem?.packageName) {
                        GameDefaultApp.WZRY.packageName -> view?.findViewById<CircleImageView>(
                            R.id.acc_act_game_anim_iv_icon
                        )?.setImageResource(R.drawable.icon_tencent_wzry)
                        GameDefaultApp.HPJY.packageName -> view?.findViewById<CircleImageView>(
                            R.id.acc_act_game_anim_iv_icon
                        )?.setImageResource(R.drawable.icon_tencent_hpjy)
                        else -> {
                            val context = AppContextHolder.getContext()
                            PackageIconLoader.loadIcon(context, gameItem?.packageName)?.let {
                                view?.findViewById<CircleImageView>(
                                    R.id.acc_act_game_anim_iv_icon
                                )?.setImageDrawable(it)
                            }
                        }
                    }
                }
                !NetworkChecker.isNetworkConnected(AppContextHolder.getContext()) -> {
                    when (gameItem?.packageName) {
                        GameDefaultApp.WZRY.packageName -> view?.findViewById<CircleImageView>(
                            R.id.acc_act_game_anim_iv_icon
                        )?.setImageResource(R.drawable.icon_tencent_wzry)
                        GameDefaultApp.HPJY.packageName -> view?.findViewById<CircleImageView>(
                            R.id.acc_act_game_anim_iv_icon
                        )?.setImageResource(R.drawable.icon_tencent_hpjy)
                    }
                }
                else -> {
                    WkImageLoader.loadImage(
                        requireActivity(),
                        gameItem?.icon,
                        view?.findViewById<CircleImageView>(R.id.acc_act_game_anim_iv_icon)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both loops start only here, after the views hold their initial values.
        sendTimeUpdate()
        refreshNetSpeed()
    }

    /**
     * On a granted reward, frees time, marks boosting so the next stop tap reopens the detail
     * page, relabels the stop button and hides its icon. It then toasts the remaining time divided
     * by 60 twice, e.g. 7200 becomes 2, rounded down.
     */
    private fun showRewardDialog() {
        RewardAdLoader.loadAd(requireActivity()) {
            if (it) {
                FreeTimeManager.grantReward()
                isBoosting = true
                view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_stop)
                    ?.text = "继续加速"
                view?.findViewById<ImageView>(R.id.icon_btn_acc_detail_tv_stop)
                    ?.visibility = View.GONE
                val time = FreeTimeManager.getRemainingTime()
                ToastUtils.show(
                    requireContext(),
                    "恭喜获得${time / 60 / 60}小时加速时长",
                    Toast.LENGTH_LONG
                )
            }
        }
    }

    /**
     * Logs a stop event with the outcome chosen in onStopClick: 0 stop, 1 reopen detail, 2 reward.
     */
    private fun reportStop(type: Int) {
        GameAccStatistic("gb_booster_stop").apply {
            source = sourceFrom ?: ""
            scene = AccStatisticManager.Scene.BOOSTER.scene
            buttonType = type
        }.onEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.acc_fragment_game_acc_boost_complete, container, false)
    }

    /**
     * Order matters: the handler is registered before bindArguments sends the first 109501005
     * message through AppContextHolder. The view already exists here, so every findViewById call
     * can find its target.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adjustTitlePadding()
        registerHandler()
        postLayoutAdjust()
        bindClickListeners()
        bindArguments()
    }

    private fun onRefreshNetSpeed() {
        refreshNetSpeed()
    }

    private fun onTimeoutTick() {
        showDefaultDelay()
    }

    /**
     * Fallback when a ping fails or times out: shows ">1" with the second-based unit string and 0,
     * then still schedules the next ping round.
     */
    private fun showDefaultDelay() {
        view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_delay)?.text =
            ">1"
        view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_delay_unit)?.text =
            getString(R.string.acc_game_app_delay_unit_s)
        view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_delay_down)?.text =
            "0"
        downDelay = 0
        scheduleRefresh()
    }

    /**
     * Runs the elapsed-time loop only while the feature switch is off; with it on, the running
     * time comes from onRunningTimeChanged instead.
     */
    private fun refreshTimeView() {
        if (FeatureSwitch.isAccEnabled()) {
            return
        }

        gameItem ?: return
        if (gameItem!!.packageName.isNullOrEmpty()) return

        val currentTime = System.currentTimeMillis()
        if (targetTime == -1L) {
            targetTime = AccGameManager.getAccelerateTime(gameItem!!.packageName!!)
        }
        if (targetTime == -1L) {
            return
        }
        // The elapsed ms are formatted as a time of day in GMT+0, so 3,725,000 ms shows 01:02:05;
        // abs keeps the value positive on either side of targetTime.
        val time = Math.abs(targetTime - currentTime)
        Logger.log("refreshTimeView time : $time")
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
        timeFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
        val formatTime = timeFormat.format(time)
        runningTime = time
        Logger.log("refreshTimeView str : $formatTime")
        view?.findViewById<AppCompatTextView>(R.id.guideView)?.text = getString(R.string.acc_running_time, formatTime)

        // Sends code 109501005 again one second later, so the handler calls this method each
        // second until one of the guards above returns.
        val message = Message.obtain()
        message.what = 109501005
        AppContextHolder.sendDelayed(message, 1000L)
    }

    /**
     * The isAdded guard avoids touching a detached fragment when code 109501006 arrives late.
     */
    private fun updateModeIcon(mode: Int) {
        if (!isAdded) {
            return
        }
        if (1 == mode) {
            view?.findViewById<ImageView>(R.id.acc_act_game_anim_iv_mode)?.setImageResource(R.drawable.acc_icon_game_acc_smart_double_mode)
        } else {
            view?.findViewById<ImageView>(R.id.acc_act_game_anim_iv_mode)?.setImageResource(R.drawable.acc_icon_game_acc_single_mode)
        }
    }


    private fun reportOpenApp() {
        GameAccStatistic("gb_booster_openapp").apply {
            source = sourceFrom ?: ""
            scene = AccStatisticManager.Scene.BOOSTER.scene
        }.onEvent()
    }

    /**
     * Does nothing unless the package is currently accelerated. An installed package is launched;
     * an empty or uninstalled one shows a toast with the game's name instead.
     */
    private fun onAppIconClick(view: View) {
        if (!AccGameManager.isGameAccelerated(gameItem?.packageName)) {
            return
        }
        if (ViewUtils.isFastClick(view)) {
            return
        }
        reportOpenApp()
        val context = AppContextHolder.getContext()
        if (!TextUtils.isEmpty(gameItem?.packageName)) {
            if (ApkUtils.isInstalled(context, gameItem?.packageName)) {
                AppLauncher.launchApp(context, gameItem?.packageName)
                return
            }
        }
        activity?.run {
            ToastUtils.show(
                this,
                getString(R.string.acc_click_uninstalled, gameItem?.getHandleAppName()),
                Toast.LENGTH_SHORT
            )
        }
    }

    private fun reportBack() {
        GameAccStatistic("gb_booster_back").apply {
            source = sourceFrom ?: ""
            scene = AccStatisticManager.Scene.BOOSTER.scene
            state = AccStatisticManager.State.BOOSTING.state
        }.onEvent()
    }

    /**
     * The isAdded check keeps the dialog from being shown from a detached fragment.
     */
    private fun showNetSpeedDialog() {
        if (!isAdded) {
            return
        }
        activity?.let { activity ->
            val netSpeedDialog = AccNetSpeedDialog()
            netSpeedDialog.setSource(0)
            netSpeedDialog.setBackCancelable(true)
            netSpeedDialog.show(activity.supportFragmentManager, "acc_net_speed")
        }
    }

    private fun reportNetmodeClick() {
        GameAccStatistic("gb_booster_netmodebtn_click").apply {
            source = sourceFrom ?: ""
            scene = AccStatisticManager.Scene.BOOSTER.scene
        }.onEvent()
    }

    private fun reportNetmodeSwitched() {
        GameAccStatistic("gb_netmode_switched").apply {
            source = sourceFrom ?: ""
            scene = AccStatisticManager.Scene.BOOSTER.scene
        }.onEvent()
    }

    /**
     * Starts one ping round against a host from GameListConfig.randomPingUrl, arming the 7000 ms
     * timeout runnable first. The callback disarms it and switches to the main thread. Success
     * shows the delay and loss and schedules the next round in 5 s; failure goes through
     * showDefaultDelay, which also schedules one.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshNetSpeed() {
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, 5000L + 2000L)
        manager.startPing(
            3,
            5,
            GameListConfig.instance.randomPingUrl()
        ) { success, delay, loss ->
            handler.removeCallbacks(timeoutRunnable)
            scope.launch(Dispatchers.Main) {
                if (success) {
                    view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_delay)?.text =
                        delay
                    view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_delay_unit)?.text =
                        getString(R.string.acc_game_app_delay_unit)
                    view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_delay_down)?.text =
                        loss.toString()
                    downDelay = loss
                    scheduleRefresh()
                } else {
                    showDefaultDelay()
                }
            }
        }
        // The stability number is taken from ResourceMonitor.randomInterval on each round, before
        // the ping result arrives, and does not depend on that result.
        stableValue = ResourceMonitor.randomInterval()
        view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_stable)?.text =
            stableValue.toString()
    }

    /**
     * Starts the time loop with an immediate 109501005 through AppContextHolder; it is skipped
     * when the feature switch is on, matching the guard in refreshTimeView.
     */
    private fun sendTimeUpdate() {
        if (FeatureSwitch.isAccEnabled()) {
            return
        }
        val message = Message.obtain()
        message.what = 109501005
        AppContextHolder.sendMessage(message)
    }

    /**
     * Observing with viewLifecycleOwner ties both subscriptions to the view, so their callbacks
     * stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FreeTimeManager.interruptLiveData.observe(viewLifecycleOwner, Observer {
            onInterruptChanged(it)
        })
        FreeTimeManager.runningTimeLiveData.observe(viewLifecycleOwner, Observer {
            onRunningTimeChanged(it)
        })
    }
    /**
     * Shows the running time from FreeTimeManager. When interrupted with the feature switch on,
     * active free time makes the stop button show the time left, and a tips dialog offers the
     * reward; otherwise the interrupt page opens.
     */
    private fun onRunningTimeChanged(it: AccRunningInfo?) {
        it?.let {
            runningTime = it.runningTime
            view?.findViewById<AppCompatTextView>(R.id.guideView)?.text = getString(R.string.acc_running_time, DisplayTimeUtils.formatDurationEn(it.runningTime).toString())
            if (FeatureSwitch.isAccEnabled() && it.isInterrupted) {
                if (FreeTimeManager.isFreeTimeActive()) {
                    view?.findViewById<TextView>(R.id.acc_act_acc_detail_tv_stop)?.text =
                        getString(R.string.acc_acc_free_get_time, FreeTimeManager.getFreeTimeLeft().toString())
                    view?.findViewById<ImageView>(R.id.icon_btn_acc_detail_tv_stop)?.visibility = View.VISIBLE

                    // showNow adds the dialog at once, so this tag lookup finds it on the next
                    // emission and the dialog is not stacked twice.
                    if (childFragmentManager.findFragmentByTag("AccTimeEndTipsDialog") == null) {
                        EventBuilder.onEvent("gb_ftprocessnotimepop_show")
                        val dialog = AccTimeEndTipsDialog()
                        dialog.setOnDismissCallback {
                            FreeTimeManager.onCloseTips()
                            EventBuilder.onEvent("gb_ftprocessnotimepop_close")
                        }
                        dialog.setOnConfirmCallback {
                            EventBuilder.onEvent("gb_ftprocessnotimepop_button_click")
                            showRewardDialog()
                        }
                        dialog.showNow(childFragmentManager, "AccTimeEndTipsDialog")
                    }
                } else {
                    openInterruptPage()
                }
            }
        }
    }

    private fun onInterruptChanged(it: Boolean?) {
        if (it == true) {
            openInterruptPage()
        }
    }

    /**
     * Passes the last running time, second value and stability number to the interrupt page, then
     * closes the host; nothing happens when the fragment is detached.
     */
    private fun openInterruptPage() {
        activity?.let {
            GameAccInterruptActivity.start(it, gameItem, runningTime, downDelay, stableValue)
            (activity as GameAccDetailActivity?)?.exit()
        }
    }

    /**
     * Stops only the ping loop: both runnables are removed, pings are cancelled and the coroutine
     * scope is cancelled. The handler itself is unregistered by the observer from registerHandler.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(refreshRunnable)
        handler.removeCallbacks(timeoutRunnable)
        manager.cancel()
        scope.cancel()
    }

    companion object {

    }
}
