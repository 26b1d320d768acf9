package com.elbebex.ktx

import bluefay.app.ModuleApp
import app.startup.AppStarter
import app.startup.ModuleRegistry
import java.util.ArrayList

class KtxApp : ModuleApp() {
    override fun getKoinModules(modules: Any?): Any? {
        // Only an ArrayList is registered; any other argument is ignored, and null is always
        // returned.
        if (modules is ArrayList<*>) {
            ModuleRegistry.instance.register(modules)
        }
        return null
    }

    override fun onCreate() {
        super.onCreate()

        AppStarter.instance.start(applicationContext)
    }
}
