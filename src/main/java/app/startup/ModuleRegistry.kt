package app.startup

import app.module.ModuleInfo

object ModuleRegistry {
    /**
     * Null or empty lists are ignored. Duplicates are not filtered, so registering the same list
     * twice adds its modules twice.
     */
    fun register(modules: List<ModuleInfo>?) {
        if (modules.isNullOrEmpty()) return
        ModuleHolder.modules.addAll(modules)
    }
}
