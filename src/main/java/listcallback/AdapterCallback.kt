package listcallback

import android.view.View
import exposure.ExposureItem
import model.GuideItem

/**
 * What the cards of a carousel tell the page: a click on a child (the row's position and the
 * child's) and the children that came into view.
 */
interface AdapterCallback {
    fun onItemClick(view: View, position: Int, childPosition: Int)

    fun onExpose(itemList: ArrayList<ExposureItem<GuideItem>>)
}
