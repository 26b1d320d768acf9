/*
 * Hosts the performance-enhancement settings page, with three toggle rows backed by
 * GameAccSettings.perfNetOpt, perfFocusOpt and perfVoiceOpt and a row that opens the battery
 * whitelist through BatteryWhiteList. onCreate sets the layout, colours the status bar, attaches
 * the row listeners and then copies the stored flags into the switches. Each toggle handler reads
 * the switch's current state, flips the view and writes the flipped value back, so the view and
 * the setting stay equal. Only the network-optimisation row reports a statistic event, and that
 * event is tagged with the source read from the launch intent.
 */
package com.zenvirel.accelerator.module.setting.ui

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.RelativeLayout

import bluefay.app.BaseActivity

import game.acc.settings.GameAccSettings
import accutil.BatteryWhiteList
import com.elbebex.widget.SwitchButton
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.module.statistic.AccStatisticManager
import com.zenvirel.accelerator.module.statistic.GameAccStatistic
import statusbar.StatusBarUtils
import viewutil.ViewUtils

class PerformanceEnhanceActivity : BaseActivity() {

    /**
     * Copied into the statistic event; initViews replaces it with the intent extra, which may be
     * null.
     */
    @JvmField
    var source: String? = "default"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acc_activity_performance_enhance)
        initStatusBar()
        initViews()
        initSwitches()
    }

    fun initStatusBar() {
        StatusBarUtils.setStatusBarColor(
            this,
            true,
            R.color.acc_game_white
        )
    }

    fun initViews() {
        source = intent?.getStringExtra("source")
        findViewById<AppCompatImageView>(R.id.acc_act_perf_enhance_title_back)?.setOnClickListener {
            onBackClicked(it)
        }
        findViewById<RelativeLayout>(R.id.acc_act_perf_enhance_net_opt_rl)?.setOnClickListener {
            onNetOptClicked(it)
        }
        findViewById<RelativeLayout>(R.id.acc_act_perf_enhance_focus_rl)?.setOnClickListener {
            onFocusClicked(it)
        }
        findViewById<RelativeLayout>(R.id.acc_act_perf_enhance_game_voice_opt_rl)?.setOnClickListener {
            onGameVoiceOptClicked(it)
        }
        findViewById<RelativeLayout>(R.id.acc_act_perf_enhance_cache_white_list_rl)?.setOnClickListener {
            onCacheWhiteListClicked(it)
        }
    }

    /**
     * Reads each stored flag and sets the matching switch; a missing switch view is skipped by the
     * safe call.
     */
    fun initSwitches() {
        val netOptOn = GameAccSettings.perfNetOpt
        findViewById<SwitchButton>(R.id.acc_act_perf_enhance_net_opt_switch)?.isChecked = netOptOn

        val focusOpt = GameAccSettings.perfFocusOpt
        findViewById<SwitchButton>(R.id.acc_act_perf_enhance_focus_switch)?.isChecked = focusOpt

        val voiceOpt = GameAccSettings.perfVoiceOpt
        findViewById<SwitchButton>(R.id.acc_act_perf_enhance_game_voice_opt_switch)?.isChecked =
            voiceOpt
    }

    private fun onBackClicked(v: View) {
        if (ViewUtils.isFastDoubleClick(v)) return
        finish()
    }

    fun reportNetOptClick() {
        GameAccStatistic("gb_setting_netopt_click").apply {
            // A null source becomes an empty string, so the event always carries a non-null value.
            source = this@PerformanceEnhanceActivity.source ?: ""
            scene = AccStatisticManager.Scene.SETTING.scene
        }.onEvent()
    }

    private fun onNetOptClicked(v: View) {
        // The event is reported before the switch lookup, so a click is counted even when the
        // switch view is absent and nothing toggles.
        reportNetOptClick()
        val switchButton =
            findViewById<SwitchButton>(R.id.acc_act_perf_enhance_net_opt_switch) ?: return
        // checked is the state before the tap; for example, off (false) becomes true in both the
        // view and perfNetOpt.
        val checked = switchButton.isChecked
        switchButton.isChecked = !checked
        GameAccSettings.perfNetOpt = !checked
    }

    private fun onFocusClicked(v: View) {
        val switchButton =
            findViewById<SwitchButton>(R.id.acc_act_perf_enhance_focus_switch) ?: return
        val checked = switchButton.isChecked
        switchButton.isChecked = !checked
        GameAccSettings.perfFocusOpt = !checked
    }

    private fun onGameVoiceOptClicked(v: View) {
        val switchButton =
            findViewById<SwitchButton>(R.id.acc_act_perf_enhance_game_voice_opt_switch) ?: return
        val checked = switchButton.isChecked
        switchButton.isChecked = !checked
        GameAccSettings.perfVoiceOpt = !checked
    }

    private fun onCacheWhiteListClicked(v: View) {
        // Fast double clicks are dropped so the whitelist screen is not opened twice; the toggle
        // rows have no such guard.
        if (ViewUtils.isFastDoubleClick(v)) return
        openWhiteList()
    }

    fun openWhiteList() {
        BatteryWhiteList.open(this)
    }

    companion object

}
