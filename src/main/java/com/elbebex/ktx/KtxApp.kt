/*
 * Passes the Koin module list to ModuleRegistry only when it arrives as an ArrayList, and starts
 * AppStarter with the application context after the base onCreate has run.
 */
package com.elbebex.ktx

import bluefay.app.ModuleApp
import app.startup.AppStarter
import app.startup.ModuleRegistry
import java.util.ArrayList
import org.koin.core.module.Module

class KtxApp : ModuleApp() {
    override fun getKoinModules(modules: Any?): Any? {
        if (modules is ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            ModuleRegistry.register(modules as List<Module>)
        }
        return null
    }

    override fun onCreate() {
        super.onCreate()

        AppStarter.start(applicationContext)
    }
}
