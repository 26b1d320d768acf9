package store

import model.AppInfo

/**
 * The booster's saved app lists as the app picker reads them; held by appstorage.AppListStore.
 */
object AppListStore {

    /** Whether the user's picks were saved once. */
    @JvmStatic
    fun isReady(): Boolean {
        return appstorage.AppListStore.getSelectedApps() != null
    }

    /** The saved picks by package name. */
    @JvmStatic
    fun getAppMap(): Map<String, AppInfo>? {
        val apps = appstorage.AppListStore.getSelectedApps() ?: return null
        val map = LinkedHashMap<String, AppInfo>()
        for (app in apps) {
            val packageName = app.packageName
            if (!packageName.isNullOrEmpty()) {
                map[packageName] = app
            }
        }
        return map
    }

    /** The list built from the config before anything was picked. */
    @JvmStatic
    fun getCachedApps(): MutableList<AppInfo>? {
        return appstorage.AppListStore.getAllApps()
    }
}
