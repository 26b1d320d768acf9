/*
 * Shows a screen of five on/off game-experience options and keeps each switch in step with a flag
 * in GameAccSettings. onCreate builds the layout, attaches click handlers to every row, then loads
 * the stored flags into the switches. Three rows flip their switch and write the flag themselves.
 * The drop-notification and AI-notify rows only flip their switch, and a listener on that switch
 * writes the flag. The auto-brightness row also changes the system brightness mode, which needs
 * write-settings permission; that permission may first be granted on a system screen, after which
 * onActivityResult finishes the toggle.
 */
package com.zenvirel.accelerator.module.setting.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import bluefay.app.BaseActivity
import com.elbebex.widget.SwitchButton
import com.zenvirel.accelerator.R
import game.acc.settings.GameAccSettings
import statusbar.StatusBarUtils
import viewutil.ViewUtils

class ExperienceOptActivity : BaseActivity() {

    /**
     * Set in setupListeners from the launching intent's "source" extra, which replaces this
     * default and leaves null when the extra is absent.
     */
    private var source: String? = "default"

    companion object
    {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acc_activity_experience_opt)
        setupStatusBar()
        setupListeners()
        // Runs after the listeners are attached, so setting isChecked on the two switches that
        // have change listeners can call those listeners, which then write back the value just
        // read.
        loadSwitchStates()
    }

    private fun setupStatusBar() {
        StatusBarUtils.setStatusBarColor(this, true, R.color.acc_game_white)
    }

    private fun setupListeners() {
        source = intent?.getStringExtra("source")

        findViewById<ImageView>(R.id.acc_act_experience_opt_title_back)?.setOnClickListener {
            // finish is skipped when ViewUtils.isFastClick reports the tap as too fast.
            if (!ViewUtils.isFastClick(it)) finish()
        }

        findViewById<RelativeLayout>(R.id.acc_act_experience_opt_close_auto_light_rl)?.setOnClickListener {
            toggleAutoLight()
        }

        findViewById<RelativeLayout>(R.id.acc_act_experience_opt_close_auto_eye_rl)?.setOnClickListener {
            findViewById<SwitchButton>(R.id.acc_act_experience_opt_close_auto_eye_switch)?.let { sw ->
                val newValue = !sw.isChecked
                sw.isChecked = newValue
                GameAccSettings.closeAutoEyeProtection = newValue
            }
        }

        findViewById<RelativeLayout>(R.id.acc_act_experience_opt_close_three_fingers_rl)?.setOnClickListener {
            findViewById<SwitchButton>(R.id.acc_act_experience_opt_close_three_fingers_switch)?.let { sw ->
                val newValue = !sw.isChecked
                sw.isChecked = newValue
                GameAccSettings.closeThreeFingers = newValue
            }
        }

        findViewById<RelativeLayout>(R.id.acc_act_experience_opt_disable_drop_notification_rl)?.setOnClickListener {
            // Only the switch is flipped here; DropNotificationSwitchListener, attached below,
            // saves the value, and it also fires when the switch itself is toggled directly.
            findViewById<SwitchButton>(R.id.acc_act_experience_opt_disable_drop_notification_switch)?.let { sw ->
                sw.isChecked = !sw.isChecked
            }
        }

        findViewById<SwitchButton>(R.id.acc_act_experience_opt_disable_drop_notification_switch)
            ?.setOnCheckedChangeListener(DropNotificationSwitchListener())

        findViewById<RelativeLayout>(R.id.acc_act_experience_opt_disable_ai_notify_rl)?.setOnClickListener {
            findViewById<SwitchButton>(R.id.acc_act_experience_opt_disable_ai_notify_switch)?.let { sw ->
                sw.isChecked = !sw.isChecked
            }
        }

        findViewById<SwitchButton>(R.id.acc_act_experience_opt_disable_ai_notify_switch)
            ?.setOnCheckedChangeListener(AiNotifySwitchListener())
    }

    /**
     * Copies each stored flag into its switch; a view missing from the layout is skipped by the
     * safe call.
     */
    private fun loadSwitchStates() {
        findViewById<SwitchButton>(R.id.acc_act_experience_opt_close_auto_light_switch)
            ?.isChecked = GameAccSettings.closeAutoLight
        findViewById<SwitchButton>(R.id.acc_act_experience_opt_close_auto_eye_switch)
            ?.isChecked = GameAccSettings.closeAutoEyeProtection
        findViewById<SwitchButton>(R.id.acc_act_experience_opt_close_three_fingers_switch)
            ?.isChecked = GameAccSettings.closeThreeFingers
        findViewById<SwitchButton>(R.id.acc_act_experience_opt_disable_drop_notification_switch)
            ?.isChecked = GameAccSettings.disableDropNotification
        findViewById<SwitchButton>(R.id.acc_act_experience_opt_disable_ai_notify_switch)
            ?.isChecked = GameAccSettings.disableAiNotify
    }

    private fun toggleAutoLight() {
        // Changing the brightness mode needs the write-settings permission on Android 6.0 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without permission, nothing is toggled here. The system write-settings page for this
            // package opens with request code 101, and onActivityResult repeats the toggle only if
            // permission was granted there.
            if (!Settings.System.canWrite(this)) {
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                    data = Uri.parse("package:$packageName")
                }
                startActivityForResult(intent, 101)
                return
            }
        }

        // Checked means auto brightness is closed, so the system mode gets the opposite value:
        // turning the switch on (newValue true) calls setScreenBrightnessMode(false), which writes
        // SCREEN_BRIGHTNESS_MODE_MANUAL.
        findViewById<SwitchButton>(R.id.acc_act_experience_opt_close_auto_light_switch)?.let { sw ->
            val newValue = !sw.isChecked
            sw.isChecked = newValue
            GameAccSettings.closeAutoLight = newValue
            setScreenBrightnessMode(!newValue)
        }
    }

    /**
     * true selects automatic brightness and false selects manual. Any exception is printed and
     * swallowed, so the switch and closeAutoLight, already updated by the caller, stay changed
     * even when this write fails.
     */
    private fun setScreenBrightnessMode(enabled: Boolean) {
        try {
            Settings.System.putInt(
                contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                if (enabled) Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                else Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Applies the same toggle as toggleAutoLight, but only for request 101 and only if
        // permission is now granted; coming back without granting leaves the switch and flag as
        // they were.
        if (requestCode == 101 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(this)) {
            findViewById<SwitchButton>(R.id.acc_act_experience_opt_close_auto_light_switch)?.let { sw ->
                val newValue = !sw.isChecked
                sw.isChecked = newValue
                GameAccSettings.closeAutoLight = newValue
                setScreenBrightnessMode(!newValue)
            }
        }
    }

    /**
     * A nested, non-inner class, so it holds no reference to the activity; it saves the
     * drop-notification switch state on every change, from a row tap or a direct toggle.
     */
    class DropNotificationSwitchListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            GameAccSettings.disableDropNotification = isChecked
        }
    }

    /**
     * Same pattern for the AI-notify switch, writing disableAiNotify on every change.
     */
    class AiNotifySwitchListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            GameAccSettings.disableAiNotify = isChecked
        }
    }
}
