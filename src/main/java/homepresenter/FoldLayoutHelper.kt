package homepresenter

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * The folded title bar of the Clean tab: hidden while the page is at its top, shown once the page
 * has scrolled up by more than the bar's own height.
 */
object FoldLayoutHelper {
    private var offset = 0

    @JvmStatic
    fun bindList(foldRootView: View?, recyclerView: RecyclerView?, itemList: List<*>) {
        offset = 0
        foldRootView?.visibility = View.GONE
    }

    @JvmStatic
    fun onScroll(foldRootView: View?, dy: Int) {
        if (foldRootView == null) {
            return
        }
        offset = Math.max(0, offset + dy)
        val threshold = Math.max(foldRootView.height, foldRootView.resources.displayMetrics.density.toInt() * 48)
        foldRootView.visibility = if (offset > threshold) View.VISIBLE else View.GONE
    }
}
