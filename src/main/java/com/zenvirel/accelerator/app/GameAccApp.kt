/*
 * Registers two config classes with the config manager under their keys when the application is
 * created, after the base app setup has run.
 */
package com.zenvirel.accelerator.app

import bluefay.app.BaseApp
import configcenter.ConfigManager
import com.zenvirel.accelerator.mian.config.GameListConfig
import com.zenvirel.accelerator.mian.times.config.AccFreeTimeConfig

class GameAccApp : BaseApp() {
    override fun onCreate() {
        super.onCreate()
        val configManager: ConfigManager = ConfigManager.getInstance(mContext)
        configManager.registerConfig(
            "game_booster_config",
            GameListConfig::class.java
        )
        configManager.registerConfig(
            "game_acc_free_time",
            AccFreeTimeConfig::class.java
        )
    }
}
