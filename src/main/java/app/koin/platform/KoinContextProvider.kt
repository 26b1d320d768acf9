package app.koin.platform

import app.koin.KoinManager
import app.koin.KoinManagerImpl

/**
 * Gives the context that starts Koin and holds the started application: KoinManagerImpl.
 */
object KoinContextProvider {
    fun defaultContext(): KoinManager = KoinManagerImpl
}
