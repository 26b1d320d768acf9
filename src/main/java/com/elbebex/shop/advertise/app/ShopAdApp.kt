/*
 * Sets up the shop ad module when the app is created. It initializes AdManager, registers a banner
 * controller with the preloader's router service, and registers a config class under the
 * shop_sdkad key. It also listens on the main looper for one message id, preloads ads on the first
 * such message, and removes the listener on terminate.
 */
package com.elbebex.shop.advertise.app

import android.os.Looper
import android.os.Message
import adpreload.AdPreloader
import appcontext.AppContextHolder
import app.banner.AdBannerController
import bluefay.app.ModuleApp
import com.elbebex.shop.advertise.config.ShopAdConfig
import config.ConfigManager
import logging.Logger
import msghandler.CodedMessageHandler
import shop.ad.AdManager

class ShopAdApp :ModuleApp() {

    /**
     * Set after the first preload, so repeated messages don't preload again.
     */
    @Volatile
    private var preloaded = false
    private val msgIds = intArrayOf( 128707)
    private val handler: CodedMessageHandler = object : CodedMessageHandler(Looper.getMainLooper(), msgIds) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 128707) {
                if (!preloaded) {
                    Logger.info("100000- ShopAdApp init preloadAd")
                    AdPreloader.preloadAd()
                    preloaded = true
                }
            }
        }
    }
    override fun onCreate() {
        Logger.info("100000- ShopAdApp onCreate init")

        AdManager.getInstance().init()

        AppContextHolder.addListener(handler)

        val iRouterService = AdPreloader.routerService
        iRouterService.register(AdBannerController())

        ConfigManager.getInstance(mContext)
            .register("shop_sdkad", ShopAdConfig::class.java)
    }

    override fun onTerminate() {
        super.onTerminate()
        AppContextHolder.removeListener(handler)
    }
}
