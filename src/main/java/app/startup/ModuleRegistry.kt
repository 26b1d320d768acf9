/*
 * Appends modules to ModuleHolder, ignoring null or empty lists.
 */
package app.startup

import org.koin.core.module.Module

object ModuleRegistry {
    fun register(modules: List<Module>?) {
        if (modules.isNullOrEmpty()) return
        ModuleHolder.modules.addAll(modules)
    }
}
