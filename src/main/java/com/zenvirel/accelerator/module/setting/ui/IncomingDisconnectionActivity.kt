/*
 * Shows one settings row for the incoming-call disconnection option and keeps its switch in step
 * with GameAccSettings.perfIncomingDisconnectionNet. onCreate sets the layout first, because the
 * later findViewById calls only find views after setContentView, then colours the status bar,
 * wires the listeners and copies the stored flag into the switch. Tapping the row flips both the
 * switch and the stored value, and shows an adaptation tip when the option is being turned on.
 */
package com.zenvirel.accelerator.module.setting.ui

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import bluefay.app.BaseActivity

import game.acc.settings.GameAccSettings
import com.elbebex.widget.SwitchButton
import com.zenvirel.accelerator.R
import statusbar.StatusBarUtils
import toast.ToastUtils
import viewutil.ViewUtils

class IncomingDisconnectionActivity : BaseActivity() {

    @JvmField
    var source: String? = "default"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acc_activity_incoming_disconnection)
        initStatusBar()
        initViews()
        initSwitch()
    }

    fun initStatusBar() {
        StatusBarUtils.setStatusBarColor(
            this,
            true,
            R.color.acc_game_white
        )
    }

    fun initViews() {
        // Replaces the "default" start value, and becomes null when the launching intent has no
        // "source" extra.
        source = intent?.getStringExtra("source")
        findViewById<AppCompatImageView>(R.id.acc_act_prevent_disturbance_title_back)?.setOnClickListener {
            onBackClicked(it)
        }
        findViewById<RelativeLayout>(R.id.acc_act_prevent_disturbance_incoming_rl)?.setOnClickListener {
            onSwitchRowClicked(it)
        }
    }

    fun initSwitch() {
        val incomingSwitch =
            GameAccSettings.perfIncomingDisconnectionNet
        findViewById<SwitchButton>(R.id.acc_act_prevent_disturbance_incoming_switch)?.isChecked =
            incomingSwitch
    }

    private fun onBackClicked(v: View) {
        // A tap that ViewUtils treats as a fast double click is ignored, so finish is not run
        // twice.
        if (ViewUtils.isFastDoubleClick(v)) return
        finish()
    }

    private fun onSwitchRowClicked(v: View) {
        val switchButton =
            findViewById<SwitchButton>(R.id.acc_act_prevent_disturbance_incoming_switch) ?: return
        val checked = switchButton.isChecked
        // checked holds the state before the flip, so the tip appears only when going from off to
        // on.
        if (!checked) {
            ToastUtils.show(this, getString(R.string.acc_game_acc_setting_adaptation_tip), Toast.LENGTH_SHORT)
        }
        // The view and the setting get the same negated value, so they stay equal.
        switchButton.isChecked = !checked
        GameAccSettings.perfIncomingDisconnectionNet = !checked
    }

    companion object

}
