/*
 * Runs the game-boost progress screen: it reads a game item and a source tag from the arguments,
 * starts an early ping, spins a rotation animation and asks AccGameManager to accelerate the game.
 * When acceleration reports success or error, startPingCheck decides the outcome. It either reuses
 * a successful early ping or pings again, then hands off to the host activity's completion
 * fragment or opens GameAccNetErrorActivity. A main-looper handler carries a timeout runnable and
 * two error runnables, which back clicks and onDestroy remove. The pingSuccess flag is shared
 * between both ping paths, and ping results are applied inside MainScope coroutines so they land
 * on the UI thread.
 */
package com.zenvirel.accelerator.acc.fragment

import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import appcontext.AppContextHolder
import app.accelerator.AccCallback
import app.accelerator.AccGameManager
import app.accelerator.PingManager
import app.accelerator.ResourceMonitor
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.acc.GameAccDetailActivity
import com.zenvirel.accelerator.acc.result.GameAccNetErrorActivity
import com.zenvirel.accelerator.mian.config.GameListConfig
import com.zenvirel.accelerator.mian.entity.GameListItem
import com.zenvirel.accelerator.module.statistic.AccStatisticManager
import com.zenvirel.accelerator.module.statistic.GameAccStatistic
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger
import messaging.CodedMessageHandler
import network.NetworkChecker
import status.AccGameInfo
import statusbar.StatusBarUtils
import typeface.AccTypefaceHolder
import views.ViewUtils

class GameAccBoostingFragment : Fragment() {

    /**
     * One full turn every 600 ms about the view's own centre, repeating until cancelled; fillAfter
     * keeps the last angle applied after it stops.
     */
    private val rotateAnimation =
        RotateAnimation(
            0F, 360F, RotateAnimation.RELATIVE_TO_SELF,
            0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            this.interpolator = LinearInterpolator()
            this.duration = 600
            this.repeatCount = Animation.INFINITE
            this.repeatMode = Animation.RESTART
            this.fillAfter = true
        }

    /**
     * Guards the one-time switch to the entering guide text during progress updates.
     */
    private var entering = false
    private var gameItem: GameListItem? = null
    /**
     * Written by both ping callbacks and read by startPingCheck; when true, a finished
     * acceleration skips the second ping.
     */
    private var pingSuccess = false
    /**
     * Main-dispatcher scope, so ping results touch fields and views on the UI thread; cancelled in
     * onDestroy.
     */
    private val scope = MainScope()
    /**
     * Lazily built; onDestroy's cancel call creates it if no ping was ever started.
     */
    private val processor by lazy { PingManager() }
    /**
     * Overwritten from arguments in initData and may become null there; both reports fall back to
     * an empty string.
     */
    private var source:String? = "default"

    private val timeoutTask = Runnable {
        retryAfterTimeout()
    }

    private val networkErrorTask = Runnable {
        showErrorWithRetry()
    }

    private val networkErrorFallback = Runnable {
        showErrorWithoutRetry()
    }

    /**
     * Bound to the main looper, so every posted runnable runs on the UI thread.
     */
    private val handler = AccHandler(Looper.getMainLooper())

    private class AccHandler(looper: Looper?) : CodedMessageHandler(looper) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.acc_fragment_game_acc_boosting, container, false)

    /**
     * The layout already exists here, so the title bar, click listener and data setup can find
     * their views; initData comes last because it starts all the work.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initTitleBar()
        initViews()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Pending error runnables are dropped and pinging and coroutines are cancelled so late results
     * do not open screens for a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        pingSuccess = false

        handler.removeCallbacks(networkErrorFallback)
        handler.removeCallbacks(networkErrorTask)

        processor.cancel()
        scope.cancel()
    }

    /**
     * With no game item, nothing starts: no ping, animation or acceleration, and the layout stays
     * static.
     */
    private fun initData() {
        source = arguments?.getString("intent_source_from_key")
        gameItem = arguments?.getSerializable("intent_game_info_key") as GameListItem?
        if (gameItem == null) {
            return
        }

        view?.findViewById<AppCompatTextView?>(R.id.appName)?.text = gameItem?.appName

        // This ping runs alongside acceleration, so its result may already be in pingSuccess by
        // the time onSuccess or onError reach startPingCheck.
        startPingTest()

        startAnimation()

        ResourceMonitor.killOtherProcesses(gameItem?.packageName)

        // Sent before acceleration starts; a null package name sends nothing.
        sendPackageMessage(gameItem?.packageName)

        // 进行m加速
        AccGameManager.startAccelerate(gameItem!!, object : AccCallback {
            override fun onStart() {
                view?.findViewById<LinearLayout?>(R.id.acc_act_game_anim_progress_ll)
                    ?.visibility = View.VISIBLE
                view?.findViewById<AppCompatTextView?>(R.id.guideView)?.text =
                    getString(R.string.acc_game_acc_starting)
            }

            override fun onProgress(progress: Int) {
                view?.findViewById<AppCompatTextView?>(R.id.progress_text)?.text = progress.toString()
                // For example, progress 51 writes the entering text and sets entering; later
                // values such as 80 only update the number.
                if (progress > 50 && !entering) {
                    view?.findViewById<AppCompatTextView?>(R.id.guideView)?.text =
                        getString(R.string.acc_game_acc_entering)
                    entering = true
                }
            }

            // Error and success both end in the same ping check, so what the screen shows next
            // depends on the ping, not on the acceleration result.
            override fun onError(code: Int, msg: String) {
                startPingCheck()
                // 加速失败 继续进行ping检测
                Logger.log("acceleratorFail : $code - $msg")
            }

            override fun onSuccess(gameAccStatus: AccGameInfo) {
                startPingCheck()
                // 加速成功 继续进行ping检测
                Logger.log("acceleratorComplete : %${gameAccStatus.gameItem?.packageName} - startTime - ${gameAccStatus.startTime}")
            }
        })
    }

    private fun startPingCheck() {
        activity ?: return
        // Armed first with 3000 + 2000 = 5000 ms; if no ping answer removes it in time,
        // retryAfterTimeout opens the error screen with retry.
        handler.postDelayed(timeoutTask, 3000 + 2000L)

        if (!NetworkChecker.isNetworkAvailable(activity)) {
            // 没有网络
            handler.removeCallbacks(timeoutTask)

            // Removing before posting keeps at most one fallback queued if the check runs twice.
            handler.removeCallbacks(networkErrorFallback)
            handler.post(networkErrorFallback)
            return
        }

        // The early ping already succeeded, so the timeout and fallback are cleared and the flow
        // completes without a new ping.
        if (pingSuccess) {
            // ping 成功
            Logger.log("acc complete ping success")
            handler.removeCallbacks(timeoutTask)

            handler.removeCallbacks(networkErrorFallback)

            reportSuccessStatistic()

            stopAnimation()

            (activity as GameAccDetailActivity?)?.showCompleteFragment(
                gameItem?.packageName)
        } else {
            // ping 失败 在测一次
            Logger.log("acc complete ping again")

            // Any answer, good or bad, cancels the timeout; the result is then handled in the
            // scope on the main thread.
            processor.startPing(3, 3,
                GameListConfig.instance.randomPingUrl()) { success, delay, cleanLevel ->
                handler.removeCallbacks(timeoutTask)
                scope.launch {
                    // On failure the retry-capable error screen is posted rather than the no-retry
                    // fallback.
                    if(success) {
                        pingSuccess = success

                        // The ping's delay and level are stored on ResourceMonitor only after a
                        // successful ping, as in startPingTest.
                        ResourceMonitor.excludedApp = delay
                        ResourceMonitor.cleanLevel = cleanLevel

                        reportSuccessStatistic()

                        stopAnimation()

                        (activity as GameAccDetailActivity?)?.showCompleteFragment(
                                gameItem?.packageName)
                    } else {
                        // ping 失败
                        handler.post(networkErrorTask)
                    }
                }
            }
        }
    }

    private fun startAnimation() {
        // A rotation already running is cancelled and cleared first, so the restart begins from 0
        // degrees.
        if(rotateAnimation.hasStarted() && !rotateAnimation.hasEnded()) {
            rotateAnimation.cancel()
            view?.findViewById<RelativeLayout?>(R.id.acc_act_game_anim_rl)?.clearAnimation()
        }
        view?.findViewById<RelativeLayout?>(R.id.acc_act_game_anim_rl)
            ?.startAnimation(rotateAnimation)
    }

    private fun initViews() {
        view?.findViewById<AppCompatImageView?>(R.id.acc_act_acc_detail_title_back)?.setOnClickListener { view ->
            // 返回
            onBackClick(view)
        }

        view?.findViewById<AppCompatTextView?>(R.id.progress_text)
            ?.setTypeface(AccTypefaceHolder.getTypeface())
    }

    private fun stopAnimation() {
        // Only a started, unfinished rotation is cancelled, so calling this twice or before any
        // start does nothing.
        if(rotateAnimation.hasStarted() && !rotateAnimation.hasEnded()) {
            rotateAnimation.cancel()
            view?.findViewById<RelativeLayout?>(R.id.acc_act_game_anim_rl)?.clearAnimation()
        }
    }

    private fun onBackClick(view: View) {
        // Queued error runnables are removed before the fast-click check, so even an ignored
        // repeat click stops a pending error screen.
        handler.removeCallbacks(networkErrorFallback)
        handler.removeCallbacks(networkErrorTask)

        if (!ViewUtils.isFastClick(view)) {
            reportBackStatistic()

            (activity as GameAccDetailActivity?)?.exit()
        }
    }

    private fun showErrorWithoutRetry() {
        // Runnables may fire after the fragment detaches; without a host activity there is nothing
        // to start or close.
        if (!isAdded || activity ==null) {
            return
        }
        // Unlike showErrorWithRetry, it passes false for retry; both close the detail activity
        // afterwards.
        GameAccNetErrorActivity.start(activity, gameItem, false)
        (activity as GameAccDetailActivity?)?.exit()
    }

    private fun showErrorWithRetry() {
        if (!isAdded || activity ==null) {
            return
        }
        GameAccNetErrorActivity.start(activity, gameItem, true)
        (activity as GameAccDetailActivity?)?.exit()
    }

    /**
     * Unlike the two error paths, this one stops the spinner and keeps the detail activity open
     * beneath the error screen.
     */
    private fun retryAfterTimeout() {
        if (!isAdded || activity ==null) {
            return
        }
        stopAnimation()
        GameAccNetErrorActivity.start(activity, gameItem, true)
    }

    private fun initTitleBar() {
        StatusBarUtils.applyStatusBarPadding(view?.findViewById<FrameLayout?>(R.id.acc_act_acc_detail_rl_title))
    }

    /**
     * With no network, pingSuccess stays false, so the later check pings again or falls back to
     * the no-network screen.
     */
    private fun startPingTest() {
        activity ?: return

        if (!NetworkChecker.isNetworkAvailable(activity)) {
            pingSuccess = false
            return
        }

        processor.startPing(3,
            3000, GameListConfig.instance.randomPingUrl()) { success, delay, cleanLevel ->
            scope.launch {
                pingSuccess = success
                if(pingSuccess) {
                    ResourceMonitor.excludedApp = delay
                    ResourceMonitor.cleanLevel = cleanLevel
                }
            }
        }
    }

    private fun sendPackageMessage(packageName: String?) {
        packageName?.let {
            // The package name travels as the message object under a fixed what code.
            val message = Message.obtain().apply {
                this.what = 109501008
                this.obj = packageName
            }
            AppContextHolder.sendMessage(message)
        }
    }

    /**
     * Unlike the success report, the back event also records the boosting state.
     */
    private fun reportBackStatistic() {
        GameAccStatistic("gb_booster_back").run {
            this.source = this@GameAccBoostingFragment.source ?: ""
            this.scene = AccStatisticManager.Scene.BOOSTER_PROCESSING.scene
            this.state = AccStatisticManager.State.BOOSTING.state
            this.onEvent()
        }
    }

    private fun reportSuccessStatistic() {
        GameAccStatistic("gb_booster_success").run {
            this.source = this@GameAccBoostingFragment.source ?: ""
            this.scene = AccStatisticManager.Scene.BOOSTER_PROCESSING.scene
            this.onEvent()
        }
    }

    companion object {
    }
}
