package listcallback

import exposure.ExposureItem
import model.GuideItem

/** An AdapterCallback that names its exposure onItemsShown. */
interface DynamicListItemClickListener : AdapterCallback {
    fun onItemsShown(itemList: ArrayList<ExposureItem<GuideItem>>)

    override fun onExpose(itemList: ArrayList<ExposureItem<GuideItem>>) = onItemsShown(itemList)
}
