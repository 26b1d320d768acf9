/*
 * Starts Koin through whichever manager KoinContextProvider.defaultContext() supplies.
 */
package app.koin

import app.koin.platform.KoinContextProvider
import org.koin.core.KoinApplication

fun startKoin(appDeclaration: (KoinApplication) -> Unit): KoinApplication {
    return KoinContextProvider.defaultContext().startKoin(appDeclaration)
}
