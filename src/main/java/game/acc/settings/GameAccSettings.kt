/*
 * Keeps the game acceleration settings in one PrefStore file. Each property reads or writes its
 * own key on every access, and nothing is held in memory. Booleans default to false, floats to 0
 * and the net speed model to 0, so a key never written reads as off or zero. getEnabledCount reads
 * five of the switches at each call, so its result follows what is stored.
 */
package game.acc.settings

import prefs.PrefStore

object GameAccSettings {

    /**
     * Every key below goes to this one file, including the two properties that call PrefStore
     * directly.
     */
    private var spFileName = "GAME_ACC_CACHE"

    /**
     * This switch and the four after it (closeAutoLight, closeThreeFingers, disableAiNotify,
     * closeAutoEyeProtection) are the ones getEnabledCount counts.
     */
    var disableDropNotification: Boolean
        get() = getBoolean("sp_game_acc_setting_experience_opt_disable_drop_notification_key")
        set(value) = setBoolean(
            "sp_game_acc_setting_experience_opt_disable_drop_notification_key",
            value
        )

    var closeAutoLight: Boolean
        get() = getBoolean("sp_game_acc_setting_experience_opt_close_auto_light_key")
        set(value) = setBoolean(
            "sp_game_acc_setting_experience_opt_close_auto_light_key",
            value
        )

    var closeThreeFingers: Boolean
        get() = getBoolean("sp_game_acc_setting_experience_opt_close_three_fingers_key")
        set(value) = setBoolean(
            "sp_game_acc_setting_experience_opt_close_three_fingers_key",
            value
        )

    var disableAiNotify: Boolean
        get() = getBoolean("sp_game_acc_setting_experience_opt_disable_ai_notify_key")
        set(value) = setBoolean(
            "sp_game_acc_setting_experience_opt_disable_ai_notify_key",
            value
        )

    var closeAutoEyeProtection: Boolean
        get() = getBoolean("sp_game_acc_setting_experience_opt_close_auto_eye_protection_key")
        set(value) = setBoolean(
            "sp_game_acc_setting_experience_opt_close_auto_eye_protection_key",
            value
        )

    /**
     * 设备性能优化：网络加速优化
     */
    var perfNetOpt: Boolean
        get() = getBoolean("sp_game_acc_setting_perf_enhance_net_opt_key")
        set(value) = setBoolean(
            "sp_game_acc_setting_perf_enhance_net_opt_key",
            value
        )

    /**
     * 设备性能优化：
     * 1、语音加速优化
     * 2、聚焦模式优化
     * 3、来电自动优化
     * 4、来电断网优化
     */
    var perfVoiceOpt: Boolean
        get() = getBoolean("sp_game_acc_setting_perf_enhance_voice_opt_key")
        set(value) = setBoolean(
            "sp_game_acc_setting_perf_enhance_voice_opt_key",
            value
        )

    /**
     * Like the other performance switches, this is stored but not counted by getEnabledCount.
     */
    var perfFocusOpt: Boolean
        get() = getBoolean("sp_game_acc_setting_perf_enhance_focus_opt_key")
        set(value) = setBoolean(
            "sp_game_acc_setting_perf_enhance_focus_opt_key",
            value
        )

    var perfIncomingAuto: Boolean
        get() = getBoolean("sp_game_acc_setting_perf_enhance_incoming_auto_key")
        set(value) = setBoolean(
            "sp_game_acc_setting_perf_enhance_incoming_auto_key",
            value
        )

    var perfIncomingDisconnectionNet: Boolean
        get() = getBoolean("sp_game_acc_setting_perf_enhance_incoming_disconnection_net_key")
        set(value) = setBoolean(
            "sp_game_acc_setting_perf_enhance_incoming_disconnection_net_key",
            value
        )

    /**
     * Read and written directly through PrefStore, giving 0 when never set.
     */
    var netSpeedModel: Int
        get() = PrefStore.getInt(spFileName, "sp_game_acc_setting_net_speed_model_key", 0)
        set(value) {
            PrefStore.putInt(spFileName, "sp_game_acc_setting_net_speed_model_key", value)
        }

    // 焦点追触
    var focusSeek: Float
        get() = getFloat("sp_game_acc_setting_focus_seek_key")
        set(value) = setFloat(
            "sp_game_acc_setting_focus_seek_key",
            value
        )

    // 连点回侧
    var continuousSeek: Float
        get() = getFloat("sp_game_acc_setting_continuous_seek_key")
        set(value) = setFloat(
            "sp_game_acc_setting_continuous_seek_key",
            value
        )

    // 强化触控
    var enhanceSeek: Float
        get() = getFloat("sp_game_acc_setting_enhance_seek_key")
        set(value) = setFloat(
            "sp_game_acc_setting_enhance_seek_key",
            value
        )

    // 帧率
    var frameRate: Float
        get() = getFloat("sp_game_acc_setting_frame_rate_key")
        set(value) = setFloat(
            "sp_game_acc_setting_frame_rate_key",
            value
        )

    /**
     * Uses PrefStore directly rather than the helpers, with the same file and the same false
     * default.
     */
    var clickToSetting: Boolean
        get() = PrefStore.getBoolean(spFileName, "sp_game_acc_setting_net_speed_click_to_setting_key", false)
        set(value) = PrefStore.putBoolean(
            spFileName, "sp_game_acc_setting_net_speed_click_to_setting_key",
            value
        )

    /**
     * 获取已打开的数量
     * 总共5个，实时统计
     */
    fun getEnabledCount(): Int {
        // Each check is a fresh PrefStore read; example: closeAutoLight and disableAiNotify on,
        // the rest off, gives 2.
        var number = 0
        if (closeAutoLight) {
            number++
        }
        if (closeAutoEyeProtection) {
            number++
        }
        if (closeThreeFingers) {
            number++
        }
        if (disableDropNotification) {
            number++
        }
        if (disableAiNotify) {
            number++
        }
        // With five switches counted, the cap at 5 matches the largest possible total.
        return if (number > 5) 5 else number
    }

    /**
     * These helpers tie every boolean and float read and write to spFileName and supply the
     * defaults those properties use.
     */
    private fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return PrefStore.getBoolean(spFileName, key, defaultValue)
    }

    private fun setBoolean(key: String, value: Boolean) {
        PrefStore.putBoolean(spFileName, key, value)
    }

    private fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return PrefStore.getFloat(
            spFileName, key, defaultValue
        )
    }

    private fun setFloat(key: String, value: Float) {
        PrefStore.putFloat(spFileName, key, value)
    }
}
