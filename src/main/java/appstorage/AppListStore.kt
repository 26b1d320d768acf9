package appstorage

import model.AppInfo
import org.json.JSONArray
import org.json.JSONObject
import prefs.PrefStore

/**
 * The game booster's saved app lists, in preferences file "game_acc_apps": the selected apps (the
 * user's picks, as last confirmed or synced with the config's default apps) and all apps (the list
 * built from the config before anything was picked). Each is null until first saved.
 */
object AppListStore {
    private const val FILE = "game_acc_apps"
    private const val KEY_SELECTED = "selected_apps"
    private const val KEY_ALL = "all_apps"

    @JvmStatic
    fun getSelectedApps(): MutableList<AppInfo>? {
        return read(KEY_SELECTED)
    }

    @JvmStatic
    fun saveSelectedApps(apps: List<AppInfo>?) {
        write(KEY_SELECTED, apps)
    }

    @JvmStatic
    fun getAllApps(): MutableList<AppInfo>? {
        return read(KEY_ALL)
    }

    @JvmStatic
    fun saveAllApps(apps: List<AppInfo>?) {
        write(KEY_ALL, apps)
    }

    private fun read(key: String): MutableList<AppInfo>? {
        val text = PrefStore.getString(FILE, key, null) ?: return null
        val apps = ArrayList<AppInfo>()
        try {
            val array = JSONArray(text)
            for (i in 0 until array.length()) {
                val json = array.optJSONObject(i) ?: continue
                val app = AppInfo.fromJson(json) ?: continue
                app.sortTime = json.optLong("sortTime", 0L)
                app.timestamp = json.optLong("timestamp", 0L)
                app.selected = json.optBoolean("selected", false)
                app.locked = json.optBoolean("locked", false)
                app.hidden = json.optBoolean("hidden", false)
                app.added = json.optBoolean("added", false)
                app.accelerating = json.optBoolean("accelerating", false)
                apps.add(app)
            }
        } catch (e: Exception) {
            return null
        }
        return apps
    }

    private fun write(key: String, apps: List<AppInfo>?) {
        if (apps == null) {
            PrefStore.file(FILE).edit().remove(key).apply()
            return
        }
        val array = JSONArray()
        for (app in apps) {
            val json = JSONObject()
            json.put("packageName", app.packageName)
            json.put("appName", app.appName)
            json.put("icon", app.icon)
            json.put("desc", app.desc)
            json.put("type", app.type)
            json.put("category", app.category)
            json.put("updateTime", app.updateTime)
            json.put("fixed", app.fixed)
            json.put("sortTime", app.sortTime)
            json.put("timestamp", app.timestamp)
            json.put("selected", app.selected)
            json.put("locked", app.locked)
            json.put("hidden", app.hidden)
            json.put("added", app.added)
            json.put("accelerating", app.accelerating)
            array.put(json)
        }
        PrefStore.putString(FILE, key, array.toString())
    }
}
