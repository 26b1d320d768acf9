/*
 * Keeps the single Koin application for the process and registers it with Koin's GlobalContext.
 * startKoin runs under a lock. It stores the new application before running the declaration, then
 * creates eager instances, so a second start throws before the declaration touches anything.
 */
package app.koin

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinAppAlreadyStartedException

object KoinManagerImpl : KoinManager {
    private var koin: Koin? = null
    private var koinApplication: KoinApplication? = null

    override fun startKoin(appDeclaration: (KoinApplication) -> Unit): KoinApplication {
        return synchronized(this) {
            val koinApplication = KoinApplication.init()
            storeApplication(koinApplication)
            appDeclaration(koinApplication)
            koinApplication.createEagerInstances()
            koinApplication
        }
    }

    fun storeApplication(koinApplication: KoinApplication) {
        // Once an application is stored, every later call throws KoinAppAlreadyStartedException
        // and koin keeps the first application.
        if (koin == null) {
            // Koin's own KoinComponent and KoinJavaComponent read its global context.
            GlobalContext.startKoin(koinApplication)
            this.koinApplication = koinApplication
            koin = this.koinApplication!!.koin
        } else {
            throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        }
    }

    override fun get(): Koin {
        // Fails with IllegalStateException until startKoin has succeeded.
        return koin ?: error("KoinApplication has not been started")
    }
}
