package util

import android.os.Handler
import android.os.Looper
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import dynamic.list.ShufflingChildAdapter
import exposure.ExposureItem
import listcallback.AdapterCallback
import model.GuideItem

/**
 * Sets up the carousel of a card: its children in a horizontal list, three to a row width. A
 * shufflingMode above 0 turns the list on by itself, one child every shufflingMode seconds. A tap
 * on a child and the children that come into view go to the callback.
 */
object ShufflingHelper {
    private const val VISIBLE_CHILDREN = 3

    @JvmStatic
    fun setup(
        tabTag: String,
        itemView: View,
        recyclerView: RecyclerView,
        childList: List<GuideItem>?,
        shufflingMode: Int,
        iconStyle: Int,
        callback: AdapterCallback?
    ) {
        val children = childList ?: emptyList()
        val metrics = recyclerView.resources.displayMetrics
        val width = if (recyclerView.width > 0) recyclerView.width else metrics.widthPixels
        val adapter = ShufflingChildAdapter(tabTag, children, width / VISIBLE_CHILDREN, iconStyle)
        adapter.setOnItemClickListener { _, view, position ->
            val parent = itemView.parent as? RecyclerView
            val row = parent?.getChildAdapterPosition(itemView) ?: RecyclerView.NO_POSITION
            if (row != RecyclerView.NO_POSITION) {
                callback?.onItemClick(view, row, position)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter

        val reported = HashSet<GuideItem>()
        val reportShown = {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            val shown = ArrayList<ExposureItem<GuideItem>>()
            if (first != RecyclerView.NO_POSITION) {
                for (i in first..last) {
                    val child = children.getOrNull(i) ?: continue
                    if (reported.add(child)) {
                        shown.add(ExposureItem(child))
                    }
                }
            }
            if (shown.isNotEmpty()) {
                callback?.onExpose(shown)
            }
        }
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                reportShown()
            }
        })
        recyclerView.post { reportShown() }

        val oldTurner = recyclerView.getTag(R_TAG) as? Runnable
        if (oldTurner != null) {
            HANDLER.removeCallbacks(oldTurner)
        }
        if (shufflingMode > 0 && children.size > VISIBLE_CHILDREN) {
            val turner = object : Runnable {
                var next = VISIBLE_CHILDREN
                override fun run() {
                    if (!recyclerView.isAttachedToWindow) {
                        return
                    }
                    recyclerView.smoothScrollToPosition(next % children.size)
                    next = if (next + 1 >= children.size) 0 else next + 1
                    HANDLER.postDelayed(this, shufflingMode * 1000L)
                }
            }
            recyclerView.setTag(R_TAG, turner)
            HANDLER.postDelayed(turner, shufflingMode * 1000L)
        }
    }

    private val HANDLER = Handler(Looper.getMainLooper())
    private val R_TAG = com.elbebex.core.dynamic.list.R.id.shufflingRecyclerview
}
