package accelerator.cache

import model.AppInfo

/**
 * The booster's saved app lists as the picker's adapter reads them; held by
 * appstorage.AppListStore.
 */
object AppListStore {

    /** The apps of the list built from the config, by package name (empty when none). */
    @JvmStatic
    fun getCachedApps(): Map<String, AppInfo> {
        val map = LinkedHashMap<String, AppInfo>()
        for (app in appstorage.AppListStore.getAllApps() ?: emptyList<AppInfo>()) {
            val packageName = app.packageName
            if (!packageName.isNullOrEmpty()) {
                map[packageName] = app
            }
        }
        return map
    }
}
