/*
 * Starts Koin with the Android context installed, loading only the modules registered in
 * ModuleHolder before this call.
 */
package app.startup

import android.content.Context
import app.koin.android.KoinAndroidContext
import app.koin.startKoin

object AppStarter {
    fun start(app: Context) {
        startKoin {
            KoinAndroidContext.install(it, app)
            it.modules(ModuleHolder.modules)
        }
    }
}
