package repository

import appcontext.AppContext
import com.elbebex.dynamic.list.config.DynamicPageConfig
import model.GuideItem
import model.PageInfo
import org.json.JSONObject

/**
 * Reads a dynamic list page: its JSON from the page config (server copy, else the bundled file)
 * and its header and cards from that JSON.
 */
class DynamicListRepository {

    /**
     * The page's JSON; onUpdate runs when the config server later sends a new page.
     */
    fun fetchPage(pageKey: Class<out DynamicPageConfig>, onUpdate: () -> Unit): JSONObject? {
        val config = DynamicPageConfig.get(AppContext.get(), pageKey)
        config.setOnUpdateListener { onUpdate() }
        return config.getPageJson()
    }

    /**
     * The header and the cards of the page's "list", in order; each card gets its position within
     * its section.
     */
    fun toPageData(json: JSONObject?): Pair<PageInfo, ArrayList<GuideItem>> {
        val items = ArrayList<GuideItem>()
        val array = json?.optJSONArray("list")
        val counts = HashMap<String?, Int>()
        if (array != null) {
            for (i in 0 until array.length()) {
                val item = GuideItem.fromJson(array.optJSONObject(i)) ?: continue
                val index = counts[item.section] ?: 0
                item.index = index
                counts[item.section] = index + 1
                items.add(item)
            }
        }
        return Pair(PageInfo.fromJson(json), items)
    }
}
