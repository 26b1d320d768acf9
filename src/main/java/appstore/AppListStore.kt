package appstore

import model.AppInfo

/**
 * The booster's saved app lists as the picker saves them; held by appstorage.AppListStore.
 */
class AppListStore private constructor() {

    /**
     * Saves the user's picks as the booster's list reads them: only the config's default apps stay
     * selected; any other pick is kept as a game of its own, while it is installed.
     */
    fun save(apps: List<AppInfo>?) {
        apps?.filter { it.type != AppInfo.TYPE_DEFAULT_GAME }?.forEach {
            it.selected = false
            it.type = AppInfo.TYPE_CHECK_GAME
        }
        appstorage.AppListStore.saveSelectedApps(apps)
    }

    companion object {
        @JvmStatic
        val instance = AppListStore()
    }
}
