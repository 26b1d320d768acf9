package appstore

import model.AppInfo

/**
 * The booster's saved app lists as the picker saves them; held by appstorage.AppListStore.
 */
class AppListStore private constructor() {

    /** Saves the user's picks. */
    fun save(apps: List<AppInfo>?) {
        appstorage.AppListStore.saveSelectedApps(apps)
    }

    companion object {
        @JvmStatic
        val instance = AppListStore()
    }
}
