/*
 * Shows the screen that appears when a game boost ends. It reads the game item, the elapsed time
 * and the starting delay and stability figures from the launch intent, then fills in the title,
 * icon and tip and starts a ping. The ping result is posted to the main coroutine scope to update
 * two averaged percentage labels. A delayed runnable on a main-looper handler resets those labels
 * if no answer arrives within four seconds. A rating bar recolours its label and stars, the back
 * paths report the rating and a back event, and onDestroy cancels the handler runnable, the ping
 * manager and the scope.
 */
package com.zenvirel.accelerator.acc.result

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import bluefay.app.BaseActivity

import com.elbebex.core.imageloader.WkImageLoader
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.common.image.CircleImageView
import com.zenvirel.accelerator.common.widget.rating.AccRatingBar
import com.zenvirel.accelerator.mian.config.GameDefaultApp
import com.zenvirel.accelerator.mian.config.GameListConfig
import com.zenvirel.accelerator.mian.entity.GameListItem
import com.zenvirel.accelerator.mian.times.AccFreeTimeHomeActivity
import com.zenvirel.accelerator.mian.times.config.AccFreeTimeConfig
import com.zenvirel.accelerator.module.statistic.AccStatisticManager
import com.zenvirel.accelerator.module.statistic.GameAccStatistic

import app.accelerator.PingManager
import app.accelerator.ResourceMonitor
import app.util.EventBuilder
import app.util.PackageIconLoader
import app.utils.DisplayTimeUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel

import typeface.AccTypefaceHolder

import display.DensityUtils

import common.FeatureSwitch
import common.ViewUtils

import platform.ActivityLauncher
import platform.NetworkChecker

import log.Logger

import statusbar.StatusBarUtils

import handler.CodedMessageHandler

import core.AppContextHolder

import freetime.FreeTimeManager

import toast.ToastUtils

/**
 * All view lookups go through findViewById with safe calls, so a layout missing an id skips that
 * step instead of crashing.
 */
class GameAccInterruptActivity : BaseActivity() {

    /**
     * Stays null when the launch intent carried no item; every later use goes through safe calls,
     * so the title becomes empty and the icon logic falls through.
     */
    private var gameItem: GameListItem? = null
    /**
     * Elapsed boost time in milliseconds; it is both formatted for display and compared with
     * interruptThreshold to choose the tip text.
     */
    private var showTimeMillis: Long = 0

    // 原始延时数据
    private var  delayStart: Int = 0

    // 原始网络稳定性数据
    private var  stabilityStart: Int = 0
    /**
     * Tag for the log lines written from the ping callback.
     */
    private val logTag = "GameAccInterruptAct"

    // 时间阈值(毫秒)
    private val interruptThreshold = 10 * 60 * 1000L

    /**
     * Cancelled in onDestroy, so a ping result that arrives after destruction launches nothing
     * that touches the views.
     */
    private val coroutineScope: CoroutineScope = MainScope()

    // 打点数据：从哪里进入
    private var source: String? = "default"

    /**
     * The Lazy is kept as its own field, and manager below delegates to it; the PingManager is
     * built on first access, which is the startPing call in startConnectCheck.
     */
    private val managerLazy = lazy { PingManager() }
    private val manager: PingManager by managerLazy

    /**
     * Bound to the main looper, so resetRunnable already runs on the UI thread when it fires.
     */
    private val handler: InterruptHandler = InterruptHandler(Looper.getMainLooper())
    /**
     * A single instance is kept so that removeCallbacks can cancel exactly the pending reset.
     */
    private val resetRunnable = Runnable { resetOnUiThreadLater() }

    /**
     * Built with no ids, and handleMessage only delegates to the superclass; the activity uses
     * this handler just for postDelayed and removeCallbacks.
     */
    private class InterruptHandler(looper: Looper, vararg ids: Int) : CodedMessageHandler(looper, *ids) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
        }
    }

    /**
     * Launches nothing when context is null, and omits the item extra when item is null; the extra
     * keys must match those read in bindGameInfo.
     */
    companion object Launcher {
        fun start(context: Context?, item: GameListItem?, showTimeMillis: Long,
                  delayStart : Int, stabilityStart : Int) {
            if (context != null) {
                val intent = Intent(context, GameAccInterruptActivity::class.java)
                if (item != null) {
                    intent.putExtra("acc_item_intent_key", item)
                }
                // Always written, so bindGameInfo's default of 0 applies only when the activity is
                // started some other way.
                intent.putExtra("acc_time_show_key", showTimeMillis)
                intent.putExtra("acc_delay_start_key", delayStart)
                intent.putExtra("acc_stability_start_key", stabilityStart)
                ActivityLauncher.launch(context, intent)
            }
        }
    }

    /**
     * Must run after setContentView, because it looks up the title frame to pad it for the status
     * bar height.
     */
    private fun setupStatusBar() {
        StatusBarUtils.setStatusBarColor(this, false, R.color.acc_game_acc_boosting_status_color)
        StatusBarUtils.fitStatusBarHeight(findViewById<FrameLayout>(R.id.acc_act_acc_interrupt_rl_title))
    }

    @SuppressLint("SetTextI18n")
    private fun bindGameInfo() {
        // A missing extra yields null through the nullable cast, but an extra of another type
        // would throw ClassCastException here.
        gameItem = intent?.getSerializableExtra("acc_item_intent_key") as GameListItem?
        showTimeMillis = intent?.getLongExtra("acc_time_show_key", 0) ?: 0
        delayStart = intent?.getIntExtra("acc_delay_start_key", 0) ?: 0
        stabilityStart =intent?.getIntExtra("acc_stability_start_key", 0) ?: 0
        // The same typeface goes on the elapsed-time label and both percentage labels.
        findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_acc_time)?.typeface = AccTypefaceHolder.getTypeface()
        findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_average_delay)?.typeface = AccTypefaceHolder.getTypeface()
        findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_average_up)?.typeface = AccTypefaceHolder.getTypeface()
        findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_acc_time)?.text = DisplayTimeUtils.formatDurationEn(showTimeMillis)
        findViewById<AppCompatTextView>(R.id.acc_act_acc_interrupt_tv_title)?.text = gameItem?.appName ?: ""

        // interruptThreshold is 10 * 60 * 1000 = 600000 ms; 600000 ms selects tip 2, while 599999
        // ms selects tip 1.
        if (showTimeMillis >= interruptThreshold) {
            findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_tip)?.text = getString(R.string.acc_game_acc_interrupt_tip_2)
        } else {
            findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_tip)?.text = getString(R.string.acc_game_acc_interrupt_tip_1)
        }

        // With no remote icon, the two default packages get bundled drawables and any other
        // package gets its installed icon. With a remote icon, it is loaded only while connected;
        // offline, only the two default packages get a fallback. Exceptions are printed and
        // swallowed so that startConnectCheck still runs.
        try {
            if (gameItem?.icon.isNullOrEmpty()) {
                if (GameDefaultApp.WZRY.packageName == gameItem?.packageName) {
                    findViewById<CircleImageView>(R.id.acc_act_interrupt_iv_icon)
                        ?.setImageResource(R.drawable.icon_tencent_wzry)
                } else if (GameDefaultApp.HPJY.packageName == gameItem?.packageName) {
                    findViewById<CircleImageView>(R.id.acc_act_interrupt_iv_icon)
                        ?.setImageResource(R.drawable.icon_tencent_hpjy)
                } else {
                    // 从应用包名动态加载应用图标
                    val icon: Drawable? =
                        PackageIconLoader.load(AppContextHolder.getAppContext(), gameItem?.packageName)
                    // A null from the loader leaves whatever image the layout set.
                    if (icon != null) {
                        findViewById<CircleImageView>(R.id.acc_act_interrupt_iv_icon)
                            ?.setImageDrawable(icon)
                    }
                }
            } else {
                // 判读网络
                if (NetworkChecker.isConnected(AppContextHolder.getAppContext())) {
                    WkImageLoader.loadImage(this, gameItem?.icon, findViewById<CircleImageView>(R.id.acc_act_interrupt_iv_icon))
                } else {
                    if (GameDefaultApp.WZRY.packageName == gameItem?.packageName) {
                        findViewById<CircleImageView>(R.id.acc_act_interrupt_iv_icon)
                            ?.setImageResource(R.drawable.icon_tencent_wzry)
                    } else if (GameDefaultApp.HPJY.packageName == gameItem?.packageName) {
                        findViewById<CircleImageView>(R.id.acc_act_interrupt_iv_icon)
                            ?.setImageResource(R.drawable.icon_tencent_hpjy)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs last, so the labels that updateStats writes already have their typeface.
        startConnectCheck()
    }

    private fun setupListeners() {

        // Overwrites the "default" initial value; a missing extra makes it null, which the report
        // methods send as an empty string.
        source = intent?.getStringExtra("source")

        findViewById<AppCompatImageView>(R.id.acc_act_acc_interrupt_title_back)?.setOnClickListener {
            onBackClick(it)
        }
        // The entrance is shown only when both the config flag and the feature switch are on, and
        // the show event is logged only in that case; the click listener is attached either way.
        val freeEntranceView = findViewById<ConstraintLayout>(R.id.btn_to_free_time)
        freeEntranceView?.apply {
            // 开关控制
            if (AccFreeTimeConfig.getInstance().resultPageEntrance && FeatureSwitch.isEnabled()) {
                EventBuilder.onEvent("gb_ftresultpageentrance_show")
                this.visibility =  View.VISIBLE
            } else {
                this.visibility =   View.GONE
            }
            this.setOnClickListener {
                onFreeTimeClick(it)
            }
        }

        // Ratings below 1 are set back to 1. Only the exact values 1 to 5 change the label text
        // and the colour of the drawable at layer index 2, so a fractional value such as 2.5
        // leaves the previous look unchanged.
        findViewById<AccRatingBar>(R.id.acc_act_acc_interrupt_rating_bar)?.setOnRatingChangeListener(
            object : AccRatingBar.OnRatingChangeListener{
                override fun onRatingChanged(ratingBar: AccRatingBar?, rating: Float, fromUser: Boolean) {
                    Logger.log("109501", "GameAcc rating:$rating, $fromUser" )
                    if (ratingBar != null) {
                        if (rating < 1.0) {
                            findViewById<AccRatingBar>(R.id.acc_act_acc_interrupt_rating_bar)
                                ?.setRating(1f)
                        } else {
                            // Assumes the progress drawable is a LayerDrawable; any other type
                            // would throw ClassCastException.
                            val layerDrawable: LayerDrawable = ratingBar.getProgressDrawable() as LayerDrawable
                            if (rating == 1f) {
                                findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_rating)
                                    ?.text = getString(R.string.acc_game_acc_rating_result_bad)
                                findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_rating)
                                    ?.setTextColor(Color.parseColor("#ff0000"))
                                layerDrawable.getDrawable(2)
                                    ?.setColorFilter(
                                        Color.parseColor("#ff0000"),
                                        PorterDuff.Mode.SRC_ATOP
                                    )
                            } else if (rating == 2f) {
                                findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_rating)
                                    ?.text = getString(R.string.acc_game_acc_rating_result_difference)
                                findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_rating)
                                    ?.setTextColor(Color.parseColor("#FFE600"))
                                layerDrawable.getDrawable(2)
                                    ?.setColorFilter(
                                        Color.parseColor("#FFE600"),
                                        PorterDuff.Mode.SRC_ATOP
                                    )
                            } else if (rating == 3f) {
                                findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_rating)
                                    ?.text = getString(R.string.acc_game_acc_rating_result_common)
                                findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_rating)
                                    ?.setTextColor(Color.parseColor("#FFE600"))
                                layerDrawable.getDrawable(2)
                                    ?.setColorFilter(
                                        Color.parseColor("#FFE600"),
                                        PorterDuff.Mode.SRC_ATOP
                                    )
                            } else if (rating == 4f) {
                                findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_rating)
                                    ?.text = getString(R.string.acc_game_acc_rating_result_good)
                                findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_rating)
                                    ?.setTextColor(Color.parseColor("#6DEC9A"))
                                layerDrawable.getDrawable(2)
                                    ?.setColorFilter(
                                        Color.parseColor("#6DEC9A"),
                                        PorterDuff.Mode.SRC_ATOP
                                    )
                            } else if (rating == 5f) {
                                findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_rating)
                                    ?.text = getString(R.string.acc_game_acc_rating_result_perfect)
                                findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_rating)
                                    ?.setTextColor(Color.parseColor("#6DEC9A"))
                                layerDrawable.getDrawable(2)
                                    ?.setColorFilter(
                                        Color.parseColor("#6DEC9A"),
                                        PorterDuff.Mode.SRC_ATOP
                                    )
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Sends nothing when the bar reads below 1, or when it is missing (read as 0). Otherwise it
     * buckets downward, so 3.5 gives 3, 4.9 gives 4 and 5 gives 5.
     */
    private fun reportScoreStatistic() {
        val rating = findViewById<AccRatingBar>(R.id.acc_act_acc_interrupt_rating_bar)?.rating ?: 0f
        if (rating < 1.0f) {
            return
        }
        val score = when {
            rating < 1.0f -> 0
            rating < 2.0f -> 1
            rating < 3.0f -> 2
            rating < 4.0f -> 3
            rating < 5.0f -> 4
            else ->5
        }
        val statistic = GameAccStatistic("gb_booster_scored")
        statistic.source = source ?: ""
        statistic.scene = AccStatisticManager.Scene.BOOSTER_FINISHED.scene
        statistic.type = score.toString()
        statistic.onEvent()
    }

    /**
     * Called on both back paths after reportScoreStatistic, so one back action yields a score
     * event (if rated) and then a back event.
     */
    private fun reportBackStatistic() {
        val statistic = GameAccStatistic("gb_booster_back")
        statistic.source = source ?: ""
        statistic.scene = AccStatisticManager.Scene.BOOSTER_FINISHED.scene
        statistic.state = AccStatisticManager.State.NONE.state
        statistic.onEvent()
    }

    /**
     * The parameter receives the ping callback's score, or 0, and not the delay string. For
     * example, delayStart 40 and 60 give (40 + 60) / 2.0 = 50, shown as "50%". The stability
     * figure is scaled by stabilityStart / 100 and truncated by toInt.
     */
    private fun updateStats(delay: Int) {
        val delayAverage = ((delayStart + delay) / 2.0f).toInt()
        findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_average_delay)
            ?.text = delayAverage.toString() + "%"

        val usage = ResourceMonitor.getUsageRatio(this)
        val stabilityAverage = (((usage + delay) * stabilityStart)/100).toInt()
        findViewById<TextView>(R.id.acc_act_acc_interrupt_tv_average_up)
            ?.text = stabilityAverage.toString() + "%"
    }

    /**
     * With 0 passed in, the delay label shows half of delayStart, for example 40 becomes "20%".
     */
    private fun resetStats() {
        updateStats(0)
    }

    /**
     * Wraps the reset in runOnUiThread; because the handler uses the main looper, this runs inline
     * when the runnable fires.
     */
    private fun resetOnUiThreadLater() {
        runOnUiThread {
            resetStats()
        }
    }

    // 检查网络
    private fun startConnectCheck() {
        // Any earlier pending reset is removed first, so at most one timeout is queued per check.
        handler.removeCallbacks(resetRunnable)
        // 超时未返回结果时重置统计
        handler.postDelayed(resetRunnable, 2000 + 2000L)

        // A new target is picked on each call to the config's randomPingUrl.
        val ip = GameListConfig.instance.randomPingUrl()
        manager.startPing(
            2,
            2, ip){ isConnected: Boolean, delay: String, score: Int ->

            Logger.log(logTag, "connect success :${isConnected}")

            // Cancels the four-second timeout. If the timeout already fired, this result still
            // overwrites the reset values.
            handler.removeCallbacks(resetRunnable)

            // The callback's thread is not fixed here, so the view update is moved to the main
            // dispatcher.
            coroutineScope.launch(Dispatchers.Main) {

                Logger.log(logTag, "delay $delay")
                // A failed connection is shown the same way as a timeout, by passing 0.
                updateStats(if (isConnected) score else 0)
            }
        }
    }

    /**
     * Removes the pending reset, stops the ping and cancels the scope, so no queued work updates
     * views after teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(resetRunnable)
        manager.cancel()
        coroutineScope.cancel()
    }

    /**
     * Both reports are sent before the default back handling closes the activity; other keys go
     * straight to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            reportScoreStatistic()
            reportBackStatistic()
            super.onKeyDown(keyCode, event)
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Ignored on a fast double click, so a double tap does not send the reports twice; otherwise
     * it reports and then finishes.
     */
    fun onBackClick(view: View) {
        if (!ViewUtils.isFastDoubleClick(view)) {
            reportScoreStatistic()
            reportBackStatistic()
            finish()
        }
    }

    /**
     * When nothing can be claimed, the toast is shown, but the click event is still logged and the
     * free-time home screen still opens.
     */
    fun onFreeTimeClick(view: View?) {
        if (!FreeTimeManager.canClaim()) {
            ToastUtils.makeText(this, R.string.acc_acc_free_task_done, Toast.LENGTH_SHORT).show()
        }
        EventBuilder.onEvent("gb_ftresultpageentrance_click")
        AccFreeTimeHomeActivity.start(this)
    }

    /**
     * Runs on every return to the foreground, including after the free-time screen, so the label
     * and background follow the current claim state. A claimable state gets a left-to-right
     * gradient, otherwise a solid colour, both with 16 dp corners.
     */
    override fun onResume() {
        super.onResume()
        // 切换到前台
        // 更新领取状态
        findViewById<TextView>(R.id.tv_free_time_tips)?.apply {
            val drawable: GradientDrawable
            if (FreeTimeManager.canClaim()) {
                this.text = "立即领取"
                drawable = GradientDrawable().apply {
                    cornerRadius = DensityUtils.dpToPx(16).toFloat()
                    colors = intArrayOf(Color.parseColor("#FF11AFF0"), Color.parseColor("#FF1A76B9"))
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
            } else {
                this.text = "明日再来"
                drawable = GradientDrawable().apply {
                    cornerRadius = DensityUtils.dpToPx(16).toFloat()
                    setColor(Color.parseColor("#000E56"))
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
            }
            this.background = drawable
        }
    }

    /**
     * The layout must be set before the other steps, because each of them looks up views;
     * bindGameInfo goes last because it starts the ping.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acc_activity_game_acc_interrupt)
        setupStatusBar()
        setupListeners()
        bindGameInfo()
    }

}
