package stats

import com.zenvirel.accelerator.mian.entity.GameListItem
import org.json.JSONObject

/**
 * Reports the game booster's acceleration events with the game being accelerated (its package
 * and name); the events go on to core.Analytics.
 */
object StatsReporter {
    private var current: GameListItem? = null

    /** The game the next events are about (null: none). */
    @JvmStatic
    fun update(item: GameListItem?) {
        current = item
    }

    @JvmStatic
    fun report(eventId: Int) {
        report(eventId.toString())
    }

    @JvmStatic
    fun report(eventId: String) {
        val json = JSONObject()
        current?.let {
            json.put("pkg", it.packageName ?: "")
            json.put("name", it.appName ?: "")
        }
        core.Analytics.onEvent(eventId, json)
    }
}
