package listevent

import listcallback.AdapterCallback
import listdata.ListItem
import model.GuideItem

/** An AdapterCallback that names its exposure onItemListReady. */
interface ItemActionCallback : AdapterCallback {
    fun onItemListReady(itemList: ArrayList<ListItem<GuideItem>>)

    override fun onExpose(itemList: ArrayList<ListItem<GuideItem>>) = onItemListReady(itemList)
}
