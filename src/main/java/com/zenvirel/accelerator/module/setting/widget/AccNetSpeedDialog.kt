/*
 * Bottom dialog that lets the user pick a smart network speed mode (stored as 1) or a normal mode
 * (stored as 0) in GameAccSettings.netSpeedModel. bindViews finds the views and uses
 * GameAccSettings.clickToSetting to decide whether the smart row shows a check icon or a settings
 * prompt. It then marks the current mode and wires both rows. Picking a row stores the mode, sends
 * a message through AppContextHolder only when the mode actually changes, and dismisses the
 * dialog. While clickToSetting is false, the smart row instead sets that flag and opens the system
 * Wi-Fi settings, so smart becomes selectable the next time the dialog binds.
 */
package com.zenvirel.accelerator.module.setting.widget

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import game.acc.settings.GameAccSettings
import app.utils.DisplayTimeUtils
import appcontext.AppContextHolder
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.common.widget.BaseCommonDialog
import launcher.ActivityLauncher
import viewutil.ViewUtils

/**
 * 网速模式选择弹窗视图 [AccNetSpeedDialog]
 *
 * 采用 [BaseCommonDialog] 的底部弹窗样式
 *
 */
class AccNetSpeedDialog : BaseCommonDialog() {
    private var smartCheckIcon: ImageView? = null
    private var normalCheckIcon: ImageView? = null
    private var smartSettingText: TextView? = null
    private var smartLayout: RelativeLayout? = null
    private var normalLayout: RelativeLayout? = null
    /**
     * Sent as arg2 of the mode message, and stays 0 unless setSource is called.
     */
    private var source = 0

    /**
     * Returns this, so the call can be chained while building the dialog.
     */
    fun setSource(source: Int): AccNetSpeedDialog {
        this.source = source
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.acc_net_speed_model_dialog
    }


    override fun bindViews(contentView: View, savedInstanceState: Bundle?) {
        smartCheckIcon =
            contentView.findViewById(R.id.acc_net_speed_model_dialog_smart_iv_check)
        normalCheckIcon =
            contentView.findViewById(R.id.acc_net_speed_model_dialog_normal_iv_check)
        smartSettingText =
            contentView.findViewById(R.id.acc_net_speed_model_dialog_smart_tv_setting)
        smartLayout =
            contentView.findViewById(R.id.acc_net_speed_model_dialog_rl_smart)
        normalLayout =
            contentView.findViewById(R.id.acc_net_speed_model_dialog_rl_normal)

        // Read once at bind time; the smart row's listener uses this value rather than a fresh
        // read, so it reflects the flag as it was when the views were bound.
        val toSetting = GameAccSettings.clickToSetting
        if (toSetting) {
            if (smartCheckIcon != null) {
                smartCheckIcon!!.visibility = View.VISIBLE
            }
            if (smartSettingText != null) {
                smartSettingText!!.visibility = View.GONE
            }
        } else {
            if (smartCheckIcon != null) {
                smartCheckIcon!!.visibility = View.GONE
            }
            if (smartSettingText != null) {
                smartSettingText!!.visibility = View.VISIBLE
            }
        }
        // The mode at bind time. The listeners compare against it, so choosing the mode that is
        // already active saves it but sends no message; for example, stored 1 plus a tap on smart
        // sends nothing.
        val netSpeedModel: Int = GameAccSettings.netSpeedModel
        updateCheckIcons(netSpeedModel)
        if (smartLayout != null) {
            smartLayout!!.setOnClickListener { v: View ->
                if (toSetting) {
                    updateCheckIcons(1)
                    GameAccSettings.netSpeedModel = 1
                    if (netSpeedModel != 1) {
                        sendModeMessage(1)
                    }
                    dismissAllowingStateLoss()
                } else {
                    // The double-click guard applies only to opening Wi-Fi settings; selecting a
                    // mode has no such guard.
                    if (ViewUtils.isFastDoubleClick(v)) {
                        return@setOnClickListener
                    }
                    openWifiSettings()
                }
            }
        }
        if (normalLayout != null) {
            // The normal row always applies mode 0, whatever the value of clickToSetting.
            normalLayout!!.setOnClickListener { v: View ->
                updateCheckIcons(0)
                GameAccSettings.netSpeedModel = 0
                if (netSpeedModel != 0) {
                    sendModeMessage(0)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    fun openWifiSettings() {
        // When isAlive reports false, nothing happens: the flag is not set and the dialog is not
        // dismissed.
        if (!isAlive()) {
            return
        }
        // Set before the launch, so the smart row becomes a selectable option on the next bind,
        // even if the launch then fails.
        GameAccSettings.clickToSetting = true
        dismissAllowingStateLoss()
        // Any failure while starting the settings screen, including requireActivity throwing
        // because the dialog is no longer attached, is caught and only printed.
        try {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            ActivityLauncher.startActivity(requireActivity(), intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun sendModeMessage(mode: Int){
        try {
            // Message.obtain reuses a message from the platform pool; arg1 carries the chosen mode
            // and arg2 carries the caller's source.
            val msg = Message.obtain()
            msg.what = 109501006
            msg.arg1 = mode
            msg.arg2 = source
            AppContextHolder.sendMessage(msg)
        }catch (e : Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Any value other than 1, including 0 or an unexpected stored value, marks the normal row as
     * selected.
     */
    fun updateCheckIcons(flag: Int) {
        if (1 == flag) {
            if (smartCheckIcon != null) {
                smartCheckIcon!!.setImageResource(R.drawable.acc_icon_apps_list_selected)
            }
            if (normalCheckIcon != null) {
                normalCheckIcon!!.setImageResource(R.drawable.acc_icon_apps_list_normal)
            }
        } else {
            if (smartCheckIcon != null) {
                smartCheckIcon!!.setImageResource(R.drawable.acc_icon_apps_list_normal)
            }
            if (normalCheckIcon != null) {
                normalCheckIcon!!.setImageResource(R.drawable.acc_icon_apps_list_selected)
            }
        }
    }

    /**
     * Together with bottom gravity and full screen width, this animation style places the dialog
     * as a sheet along the bottom edge.
     */
    override fun getAnimationRes(): Int {
        return R.style.acc_bottom_dialog_animation
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogWidth(): Int {
        return DisplayTimeUtils.getScreenWidth()
    }

}
