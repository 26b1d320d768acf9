package app.startup

import app.module.ModuleInfo

/**
 * Filled by ModuleRegistry.register and read once by AppStarter.start.
 */
object ModuleHolder {
    val modules = mutableListOf<ModuleInfo>()
}
