package callback

import com.elbebex.dynamic.list.config.DynamicPageConfig
import model.GuideItem

/**
 * What a dynamic list page tells its DynamicListViewModel: the config class of the page (its key),
 * how to load the page again, and what to do when a card is clicked. The other names
 * (listcallback.DynamicPageCallback, listevent.DynamicListEventListener, homecallback.ListCallback)
 * extend it with their own name for the reload.
 */
interface DynamicListCallback {
    fun getConfigClass(): Class<out DynamicPageConfig>

    fun onItemClick(clickItem: GuideItem)

    /** Loads the page again (its config changed). */
    fun refresh()

    /** The key the page is fetched by: its config class, as ConfigManager knows it. */
    fun getPageKey(): Class<out DynamicPageConfig> = getConfigClass()

    fun reportItemClick(item: GuideItem) = onItemClick(item)
}
