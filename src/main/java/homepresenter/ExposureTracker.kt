package homepresenter

import adapter.BaseMultiItemAdapter
import android.support.v7.widget.RecyclerView

/**
 * Checks which cards of a page are on screen once its list has laid out (the adapter hands them
 * to its exposure listener); clear drops the checks not run yet.
 */
object ExposureTracker {
    private val pending = ArrayList<Pair<RecyclerView, Runnable>>()

    @JvmStatic
    fun checkExposure(recyclerView: RecyclerView?, adapter: BaseMultiItemAdapter<*, *>?) {
        if (recyclerView == null || adapter == null) {
            return
        }
        lateinit var check: Runnable
        check = Runnable {
            pending.removeAll { it.second === check }
            adapter.checkExposure()
        }
        pending.add(Pair(recyclerView, check))
        recyclerView.post(check)
    }

    @JvmStatic
    fun clear() {
        for ((view, check) in pending) {
            view.removeCallbacks(check)
        }
        pending.clear()
    }
}
