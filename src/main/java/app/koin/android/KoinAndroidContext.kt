package app.koin.android

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * Declares the Android Context in a starting Koin application (koin-android's androidContext), so
 * that definitions can get it.
 */
object KoinAndroidContext {
    fun install(koinApplication: KoinApplication, context: Context) {
        koinApplication.androidContext(context)
    }
}
