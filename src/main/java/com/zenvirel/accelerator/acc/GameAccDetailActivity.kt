/*
 * The game boost detail screen. It reads a GameListItem and a source from its intent, then shows
 * either the boosting fragment or the boost-complete fragment in one container. If AccGameManager
 * reports the package as already accelerated, it dispatches a message and shows the complete
 * fragment. Otherwise it shows the boosting fragment. Each show call replaces the container
 * content and clears the other fragment field. onKeyDown reads these fields to choose which
 * statistic scene to report on back. A new intent re-runs the whole flow.
 */
package com.zenvirel.accelerator.acc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.KeyEvent

import bluefay.app.FragmentActivity

import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.acc.fragment.GameAccBoostCompleteFragment
import com.zenvirel.accelerator.acc.fragment.GameAccBoostingFragment
import com.zenvirel.accelerator.mian.entity.GameListItem
import com.zenvirel.accelerator.module.statistic.AccStatisticManager
import com.zenvirel.accelerator.module.statistic.GameAccStatistic

import app.accelerator.AccGameManager
import app.accelerator.ResourceMonitor

import nv.FeatureSwitch
import q5.ActivityLauncher
import t0.StatusBarUtils
import vh.AppContextHolder
import w10.FreeTimeManager

/**
 * Description:游戏加速详情页面
 */
class GameAccDetailActivity : FragmentActivity() {

    val TAG = "GameAccDetailActivity"
    /**
     * parseIntent overwrites this with the intent's "source" extra, which is null when the extra
     * is absent. The event builders then fall back to an empty string.
     */
    var source: String? = "default"
    var gameInfo: GameListItem? = null

    /**
     * After any show call, at most one of these two fields is non-null, because each show method
     * nulls the other.
     */
    var boostingFragment: Fragment? = null
    var completeFragment: Fragment? = null

    /**
     * The activity finishes without showing anything when no GameListItem is present or its
     * package name is null or empty. For example, start() called with a null appInfoParam ends
     * here.
     */
    fun parseIntent() {
        source = intent?.getStringExtra("source")
        gameInfo = intent?.getSerializableExtra("app_info_param") as GameListItem?
        if (gameInfo == null || TextUtils.isEmpty(gameInfo?.packageName)) {
            finish()
            return
        }
        startBoost()

    }

    fun startBoost() {
        // An already-accelerated game skips the boosting screen and goes straight to the complete
        // screen.
        if (AccGameManager.isGameAccelerated(gameInfo?.packageName)) {
            sendBoostMessage()
            showCompleteFragment(gameInfo?.packageName)
        } else {
            // 开始加速
            showBoostingFragment()
        }
    }

    fun sendBoostMessage() {
        // When the feature switch reports disabled, nothing is dispatched, but the complete screen
        // is still shown.
        if (FeatureSwitch.isDisabled()) {
            return
        }

        val msg = Message.obtain()
        // The message carries only this fixed id, with no arguments.
        msg.what = 109501005
        AppContextHolder.dispatch(msg)
    }

    fun showBoostingFragment() {
        val argumentsBundle = Bundle()
        gameInfo?.let {
            argumentsBundle.putSerializable("intent_game_info_key", it)
        }
        argumentsBundle.putString("intent_source_from_key", source)

        boostingFragment = GameAccBoostingFragment()
        boostingFragment?.arguments = argumentsBundle
        showFragment(boostingFragment)

        completeFragment = null
    }

    fun showCompleteFragment(packageName: String?) {
        // FreeTimeManager is notified of the package before the complete screen's arguments are
        // built.
        FreeTimeManager.handleBoostedGame(packageName)
        val arguments = Bundle()
        gameInfo?.let {
            arguments.putSerializable("intent_game_info_key", it)
        }
        arguments.putString("intent_source_from_key", source)
        // Two ResourceMonitor values are passed to the complete fragment as its delay arguments.
        val delay = ResourceMonitor.excludedApp
        val delayProp = ResourceMonitor.cleanLevel
        arguments.putString("intent_delay_key", delay)
        arguments.putInt("intent_delay_down_key", delayProp)
        arguments.putString("intent_source_from_key", source)

        completeFragment = GameAccBoostCompleteFragment()
        completeFragment?.arguments = arguments
        showFragment(completeFragment)

        boostingFragment = null
    }

    fun showFragment(fragment: Fragment?) {
        try {
            // Committing while allowing state loss lets a replace issued after onSaveInstanceState
            // go through. A null fragment makes the !! throw, and the catch below only prints that
            // throwable.
            supportFragmentManager.beginTransaction()
                .replace(R.id.acc_game_boost_container, fragment!!).commitAllowingStateLoss()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

    }

    fun exit() {
        finish()
    }


    fun applyStatusBar() {
        StatusBarUtils.setStatusBarColor(this, false, R.color.acc_game_acc_boosting_status_color)
    }

    @SuppressLint("SetTextI18n")
    fun reportPageView() {
        // Called from onCreate before parseIntent, so the event's source is still "default" at
        // that point.
        reportBoostingEvent()
    }

    fun reportBoostingEvent() {
        val event = GameAccStatistic("gb_booster_processing")
        event.source = source ?: ""
        event.scene = AccStatisticManager.Scene.BOOSTER_PROCESSING.scene
        event.onEvent()
    }

    fun reportBackEvent(isBoosting: Boolean) {
        // The state is BOOSTING on both paths; only the scene depends on isBoosting.
        val state = AccStatisticManager.State.BOOSTING.state
        val scene =
            if (isBoosting) AccStatisticManager.Scene.BOOSTER_PROCESSING.scene else AccStatisticManager.Scene.BOOSTER.scene
        val event = GameAccStatistic("gb_booster_back")
        event.source = source ?: ""
        event.scene = scene
        event.state = state
        event.onEvent()
    }

    companion object {

        fun start(context: Context?, appInfoParam: GameListItem?) {
            // A null context launches nothing.
            context?.apply {
                val intent = Intent(context, GameAccDetailActivity::class.java)

                // Without appInfoParam the intent has no extras, and parseIntent then finishes the
                // new activity.
                appInfoParam?.let {
                    val arguments = Bundle()
                    arguments.putSerializable("app_info_param", appInfoParam)
                    intent.putExtras(arguments)
                }
                ActivityLauncher.startActivity(context, intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.acc_activity_game_acc_detail)
        // The status bar and page-view report run before parseIntent, so they happen even when the
        // activity finishes right away.
        applyStatusBar()
        reportPageView()

        parseIntent()
    }

    override fun onDestroy() {
        super.onDestroy()
        boostingFragment = null
        completeFragment = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent is needed so that parseIntent, which reads the intent property, sees the new
        // extras instead of the original launch intent.
        setIntent(intent)
        parseIntent()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The complete screen is checked first and reports the BOOSTER scene. The boosting
            // screen reports BOOSTER_PROCESSING. In every case the key is still passed to the
            // default handling.
            if (completeFragment != null && completeFragment!!.isAdded) {
                val isGoogleAcc = false
                reportBackEvent(isGoogleAcc)
                return super.onKeyDown(keyCode, event)
            }
            if (boostingFragment != null && boostingFragment!!.isAdded) {
                val isGoogleAcc = true
                reportBackEvent(isGoogleAcc)
            }

            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

}
