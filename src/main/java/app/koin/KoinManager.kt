/*
 * Declares how to start a Koin application and fetch its Koin container.
 */
package app.koin

import org.koin.core.Koin
import org.koin.core.KoinApplication

interface KoinManager {
    fun startKoin(appDeclaration: (KoinApplication) -> Unit): KoinApplication
    fun get(): Koin
}
