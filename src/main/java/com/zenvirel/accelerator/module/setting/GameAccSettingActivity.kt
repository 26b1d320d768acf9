/*
 * Game acceleration settings screen: it shows the network speed mode, the auto game toggle, the
 * count of enabled experience options and the incoming-disconnection status, and opens sub-screens
 * and a speed-mode dialog. Values are read from GameAccSettings in refreshState on every resume,
 * so changes made in sub-screens show when the user returns. A main-looper handler is registered
 * with AppContextHolder between onCreate and onDestroy. It listens for one message code and, on a
 * successful mode switch, shows a toast and updates the speed item. Each user action and the
 * screen display are reported as GameAccStatistic events tagged with the launch source.
 */
package com.zenvirel.accelerator.module.setting

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import appcontext.AppContextHolder
import bluefay.app.FragmentActivity
import com.elbebex.widget.SwitchButton
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.module.setting.ui.ExperienceOptActivity
import com.zenvirel.accelerator.module.setting.ui.HighSettingActivity
import com.zenvirel.accelerator.module.setting.ui.IncomingDisconnectionActivity
import com.zenvirel.accelerator.module.setting.ui.PerformanceEnhanceActivity
import com.zenvirel.accelerator.module.setting.widget.AccNetSpeedDialog
import com.zenvirel.accelerator.module.statistic.AccStatisticManager
import com.zenvirel.accelerator.module.statistic.GameAccStatistic
import launch.ActivityLauncher
import messaging.CodedMessageHandler
import game.acc.settings.GameAccSettings
import statusbar.StatusBarUtils
import toast.ToastUtils
import viewtools.ViewUtils

/**
 * 游戏加速设置
 */
class GameAccSettingActivity : FragmentActivity() {

    /**
     * Launch source attached to every statistic event. initViews overwrites it with the intent
     * extra, which may be null, so each event falls back to an empty string.
     */
    private var source: String? = "default"

    /**
     * Built on the main looper so handleMessage can touch views and show toasts directly. It
     * registers only the one message code it checks.
     */
    private val netSpeedHandler = NetSpeedHandler(Looper.getMainLooper(), intArrayOf(109501006))

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acc_activity_game_setting)
        // Paired with the removal in onDestroy, so the handler gets no messages after the activity
        // is destroyed.
        AppContextHolder.addListener(netSpeedHandler)
        initStatusBar()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppContextHolder.removeListener(netSpeedHandler)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than in onCreate picks up changes saved by the sub-screens opened
        // from this page.
        refreshState()
    }

    private fun initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, true, R.color.acc_game_white)
    }

    private fun initViews() {
        val intent = intent
        source = intent?.getStringExtra("source")
        // Runs after source is read, so the show event carries the launch source.
        statisticShow()
        findViewById<AppCompatImageView>(R.id.acc_act_setting_title_back)?.setOnClickListener {
            if (ViewUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            finish()
        }

        findViewById<RelativeLayout>(R.id.acc_act_setting_net_speed_rl)?.setOnClickListener {
            if (ViewUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            statisticNetModeClick()
            showNetSpeedDialog()
        }

        findViewById<RelativeLayout>(R.id.acc_act_setting_performance_enhance_rl)
            ?.setOnClickListener {
                if (ViewUtils.isFastClick(it)) {
                    return@setOnClickListener
                }
                openPerformanceEnhance()
            }

        findViewById<RelativeLayout>(R.id.acc_act_setting_game_prevent_disturbance_rl)
            ?.setOnClickListener {
                // Flips the switch from its current state and saves the new value straight to
                // GameAccSettings.perfIncomingAuto. Unlike the other rows, this click is not
                // filtered by isFastClick.
                var switchBt = findViewById<SwitchButton>(R.id.acc_act_setting_game_prevent_disturbance_switch)
                switchBt?.let {
                    val isChecked = it.isChecked
                    // The adaptation tip appears only when switching on, for example when the
                    // switch goes from false to true.
                    if (!isChecked) {
                        ToastUtils.show(this,getString(R.string.acc_game_acc_setting_adaptation_tip),Toast.LENGTH_SHORT)
                    }
                    it.setChecked(!isChecked)
                    GameAccSettings.perfIncomingAuto = !isChecked
                }
            }


        findViewById<RelativeLayout>(R.id.acc_act_setting_incoming_experience_opt_rl)
            ?.setOnClickListener {
                if (ViewUtils.isFastClick(it)) {
                    return@setOnClickListener
                }
                openExperienceOpt()
            }
        findViewById<RelativeLayout>(R.id.acc_act_setting_game_setting_high_rl)
            ?.setOnClickListener {
                if (ViewUtils.isFastClick(it)) {
                    return@setOnClickListener
                }
                openHighSetting()
            }

        findViewById<RelativeLayout>(R.id.acc_act_setting_incoming_disconnection_rl)
            ?.setOnClickListener {
                if (ViewUtils.isFastClick(it)) {
                    return@setOnClickListener
                }
                openIncomingDisconnection()
            }
    }


    private fun statisticCustomClick() {
        val eventMode = GameAccStatistic("gb_setting_custom_click")
        eventMode.source = source ?: ""
        eventMode.scene = AccStatisticManager.Scene.SETTING.scene
        eventMode.onEvent()
    }

    private fun statisticShow() {
        val eventMode = GameAccStatistic("gb_setting_show")
        eventMode.source = source ?: ""
        eventMode.scene = AccStatisticManager.Scene.SETTING.scene
        eventMode.onEvent()
    }


    private fun statisticDndClick() {
        val eventMode = GameAccStatistic("gb_setting_dnd_click")
        eventMode.source = source ?: ""
        eventMode.scene = AccStatisticManager.Scene.SETTING.scene
        eventMode.onEvent()
    }

    private fun statisticNetModeClick() {
        val eventMode = GameAccStatistic("gb_setting_netmode_click")
        eventMode.source = source ?: ""
        eventMode.scene = AccStatisticManager.Scene.SETTING.scene
        eventMode.onEvent()
    }


    /**
     * A value of 1 selects the smart texts and any other value selects the normal texts. Example:
     * 1 shows the smart title and description, while 0 or 2 shows the normal ones. It returns
     * early once finishing, because the handler can call it late.
     */
    private fun updateNetSpeedItem(netSpeedModel: Int) {
        if (isFinishing) {
            return
        }
        if (1 == netSpeedModel) {
            findViewById<AppCompatTextView>(R.id.acc_act_setting_net_speed_item_title)?.text =
                getString(R.string.acc_game_setting_net_speed_model_smart)
            findViewById<AppCompatTextView>(R.id.acc_act_setting_net_speed_item_desc)?.text =
                getString(R.string.acc_game_setting_net_speed_model_smart_desc)
        } else {
            findViewById<AppCompatTextView>(R.id.acc_act_setting_net_speed_item_title)?.text =
                getString(R.string.acc_game_setting_net_speed_model_normal)
            findViewById<AppCompatTextView>(R.id.acc_act_setting_net_speed_item_desc)?.text =
                getString(R.string.acc_game_setting_net_speed_model_normal_desc)
        }
    }

    private fun refreshState() {
        //极速模式描述
        updateNetSpeedItem(GameAccSettings.netSpeedModel)
        //自适应游戏开关
        GameAccSettings.perfIncomingAuto.let {
            findViewById<SwitchButton>(R.id.acc_act_setting_game_prevent_disturbance_switch)?.setChecked(
                it
            )
        }

        //体验优化
        val openCount = GameAccSettings.getEnabledCount()
        // The format string gets the count as its argument, so three enabled options fill in 3.
        findViewById<TextView>(R.id.acc_act_setting_incoming_experience_opt_item_status)?.text =
            String.format(
                getString(
                    R.string.acc_game_setting_incoming_experience_count_close
                ),
                openCount
            )

        // INVISIBLE, not GONE, hides the status label but keeps its space, so the row layout does
        // not shift.
        if(GameAccSettings.perfIncomingDisconnectionNet){
            findViewById<TextView>(R.id.acc_act_setting_incoming_disconnection_item_status)?.visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.acc_act_setting_incoming_disconnection_item_status)?.visibility = View.INVISIBLE
        }
    }


    private fun showNetSpeedDialog() {
        if (isFinishing) {
            return
        }
        val netSpeedDialog = AccNetSpeedDialog()
        // Passes a source code of 1 to the dialog. The speed item is updated by NetSpeedHandler
        // when the result message arrives, not by the dialog directly.
        netSpeedDialog.setSource(1)
        netSpeedDialog.setBackCancelable(true)
        netSpeedDialog.show(supportFragmentManager, "acc_net_speed")
    }

    private fun openExperienceOpt() {
        statisticDndClick()
        val intent = Intent(this, ExperienceOptActivity::class.java)
        ActivityLauncher.startActivity(this, intent)
    }

    private fun openHighSetting() {
        statisticCustomClick()
        val intent = Intent(this, HighSettingActivity::class.java)
        ActivityLauncher.startActivity(this, intent)
    }

    private fun openIncomingDisconnection() {
        val intent = Intent(this, IncomingDisconnectionActivity::class.java)
        ActivityLauncher.startActivity(this, intent)
    }

    private fun openPerformanceEnhance() {
        val intent = Intent(this, PerformanceEnhanceActivity::class.java)
        ActivityLauncher.startActivity(this, intent)
    }

    inner class NetSpeedHandler(looper: Looper, ids: IntArray) :
        CodedMessageHandler(looper, ids) {

        /**
         * The message carries the new mode in arg1 and a success flag in arg2. Example: arg1=1
         * with arg2=1 shows the smart success toast and smart texts, while arg2=0 is ignored
         * entirely.
         */
        override fun handleMessage(msg: Message?) {
            if (msg != null && msg.what == 109501006) {

                if (1 != msg.arg2) {
                    return
                }
                val jtSuc: String
                val netSpeedModel = msg.arg1
                jtSuc = if (1 == netSpeedModel) {
                    getString(R.string.acc_game_setting_net_speed_switch_smart_success)
                } else {
                    getString(R.string.acc_game_setting_net_speed_switch_normal_success)
                }
                //主线程执行
                ToastUtils.show(this@GameAccSettingActivity, jtSuc, Toast.LENGTH_SHORT)
                // Updates the item from the message value instead of rereading GameAccSettings, so
                // the text matches the toast just shown.
                updateNetSpeedItem(netSpeedModel)

            }
        }
    }
}
