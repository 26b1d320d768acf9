/*
 * Shared mutable list of Koin modules that AppStarter loads at start.
 */
package app.startup

import org.koin.core.module.Module

object ModuleHolder {
    val modules = mutableListOf<Module>()
}
