/*
 * Shows four range seek bars for advanced game settings, restores each one from GameAccSettings
 * and writes new values back. onCreate sets the layout, attaches a listener to each bar, shows a
 * tip toast, then loads the stored values with setProgress. Each listener acts only on callbacks
 * where isFromUser is false. On such a callback it saves the bar's left value, and once a value
 * has been recorded and then changes, it sends one statistic event for that bar. The four reported
 * flags limit each event to once per activity instance, and every event carries the launch source
 * and the settings scene.
 */
package com.zenvirel.accelerator.module.setting.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import bluefay.app.BaseActivity
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.common.widget.seekbar.RangeSeekBar
import com.zenvirel.accelerator.module.statistic.AccStatisticManager
import com.zenvirel.accelerator.module.statistic.GameAccStatistic
import game.acc.settings.GameAccSettings
import rangeseekbar.OnRangeChangedListener
import statusbar.StatusBarUtils
import toast.ToastUtils
import viewutil.ViewUtils

class HighSettingActivity : BaseActivity() {

    /**
     * Replaced in setupListeners by the intent's "source" extra, which may be null; the report
     * methods send an empty string in that case.
     */
    private var source: String? = "default"
    /**
     * These four hold the last left value seen for each bar. 1f acts as the marker for "nothing
     * recorded yet", so the first callback that carries another value only records it.
     */
    private var focusValue = 1f
    private var continuousClickValue = 1f
    private var frameRateValue = 1f
    private var showEnhanceValue = 1f
    /**
     * Each flag turns true on the first report for its bar and is never reset, so one activity
     * instance sends each event at most once.
     */
    private var swiftReported = false
    private var touchsenseReported = false
    private var fpsReported = false
    private var displayReported = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acc_activity_high_setting)
        setupStatusBar()
        setupListeners()
        // Listeners are attached before the stored values are loaded, so any non-user callback
        // raised by setProgress goes through the recording logic and is saved back to
        // GameAccSettings.
        loadSettings()
    }

    private fun setupStatusBar() {
        StatusBarUtils.setStatusBarColor(this, true, R.color.acc_game_white)
    }

    private fun setupListeners() {
        source = intent?.getStringExtra("source")

        findViewById<ImageView>(R.id.acc_act_high_setting_title_back)?.setOnClickListener {
            if (!ViewUtils.isFastClick(it)) finish()
        }

        findViewById<RangeSeekBar>(R.id.acc_act_high_setting_focus_seek_bar)?.setOnRangeChangedListener(
            object : OnRangeChangedListener {
                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
                override fun onRangeChanged(view: RangeSeekBar?, left: Float, right: Float, isFromUser: Boolean) {
                    // Trace: focusValue starts at 1f. A callback with left 3 only records 3. A
                    // later callback with left 5 records 5 and sends the swift event. Left 7 after
                    // that records 7 without another event. If the first left is itself 1f, the
                    // marker stays, and the next different value is again only recorded.
                    if (!isFromUser) {
                        // The first callback only records the value; a later change is reported once.
                        if (focusValue == 1f) focusValue = left
                        else if (focusValue != left) {
                            focusValue = left
                            if (!swiftReported) {
                                swiftReported = true
                                reportSwiftStatistic()
                            }
                        }
                        // The setting is written on every non-user callback, including the first
                        // one that only records the value.
                        GameAccSettings.focusSeek = left
                    }
                }
            }
        )

        findViewById<RangeSeekBar>(R.id.acc_act_high_setting_continuous_click_seek_bar)?.setOnRangeChangedListener(
            object : OnRangeChangedListener {
                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
                override fun onRangeChanged(view: RangeSeekBar?, left: Float, right: Float, isFromUser: Boolean) {
                    if (!isFromUser) {
                        // Same record-then-report logic as the focus bar, sending the touchsense
                        // event and saving continuousSeek.
                        if (continuousClickValue == 1f) continuousClickValue = left
                        else if (continuousClickValue != left) {
                            continuousClickValue = left
                            if (!touchsenseReported) {
                                touchsenseReported = true
                                reportTouchsenseStatistic()
                            }
                        }
                        GameAccSettings.continuousSeek = left
                    }
                }
            }
        )

        findViewById<RangeSeekBar>(R.id.acc_act_high_setting_frame_rate_seek_bar)?.setOnRangeChangedListener(
            object : OnRangeChangedListener {
                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
                override fun onRangeChanged(view: RangeSeekBar?, left: Float, right: Float, isFromUser: Boolean) {
                    if (!isFromUser) {
                        // Same logic for the frame-rate bar, sending the fps event and saving
                        // frameRate.
                        if (frameRateValue == 1f) frameRateValue = left
                        else if (frameRateValue != left) {
                            frameRateValue = left
                            if (!fpsReported) {
                                fpsReported = true
                                reportFpsStatistic()
                            }
                        }
                        GameAccSettings.frameRate = left
                    }
                }
            }
        )

        findViewById<RangeSeekBar>(R.id.acc_act_high_setting_show_enhance_seek_bar)?.setOnRangeChangedListener(
            object : OnRangeChangedListener {
                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
                override fun onRangeChanged(view: RangeSeekBar?, left: Float, right: Float, isFromUser: Boolean) {
                    if (!isFromUser) {
                        // Same logic for the display-enhancement bar, sending the display event
                        // and saving enhanceSeek.
                        if (showEnhanceValue == 1f) showEnhanceValue = left
                        else if (showEnhanceValue != left) {
                            showEnhanceValue = left
                            if (!displayReported) {
                                displayReported = true
                                reportDisplayStatistic()
                            }
                        }
                        GameAccSettings.enhanceSeek = left
                    }
                }
            }
        )

        // The adaptation tip shows each time the screen is created, right after the listeners are
        // set.
        ToastUtils.show(this, getString(R.string.acc_game_acc_setting_adaptation_tip), Toast.LENGTH_SHORT)
    }

    /**
     * Builds and sends one event for the focus bar, tagged with the launch source (empty when
     * absent) and the settings scene; the three report methods below differ only in their event
     * name.
     */
    private fun reportSwiftStatistic() {
        val swiftStatistic = GameAccStatistic("gb_setting_custom_swift")
        swiftStatistic.source = source ?: ""
        swiftStatistic.scene = AccStatisticManager.Scene.SETTING.scene
        swiftStatistic.onEvent()
    }

    private fun reportDisplayStatistic() {
        val displayStatistic = GameAccStatistic("gb_setting_custom_display")
        displayStatistic.source = source ?: ""
        displayStatistic.scene = AccStatisticManager.Scene.SETTING.scene
        displayStatistic.onEvent()
    }

    private fun reportFpsStatistic() {
        val fpsStatistic = GameAccStatistic("gb_setting_custom_fps")
        fpsStatistic.source = source ?: ""
        fpsStatistic.scene = AccStatisticManager.Scene.SETTING.scene
        fpsStatistic.onEvent()
    }

    private fun reportTouchsenseStatistic() {
        val touchsenseStatistic = GameAccStatistic("gb_setting_custom_touchsense")
        touchsenseStatistic.source = source ?: ""
        touchsenseStatistic.scene = AccStatisticManager.Scene.SETTING.scene
        touchsenseStatistic.onEvent()
    }

    /**
     * Pushes each stored value into its bar; a bar missing from the layout is skipped by the safe
     * call.
     */
    private fun loadSettings() {
        findViewById<RangeSeekBar>(R.id.acc_act_high_setting_focus_seek_bar)
            ?.setProgress(GameAccSettings.focusSeek)
        findViewById<RangeSeekBar>(R.id.acc_act_high_setting_continuous_click_seek_bar)
            ?.setProgress(GameAccSettings.continuousSeek)
        findViewById<RangeSeekBar>(R.id.acc_act_high_setting_frame_rate_seek_bar)
            ?.setProgress(GameAccSettings.frameRate)
        findViewById<RangeSeekBar>(R.id.acc_act_high_setting_show_enhance_seek_bar)
            ?.setProgress(GameAccSettings.enhanceSeek)
    }

    companion object
    {

    }
}
