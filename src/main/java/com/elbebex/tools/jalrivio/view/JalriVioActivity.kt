/*
 * Shows the items from the injected helper as horizontally paged cards that snap one page at a
 * time. When scrolling settles on a new page, SnapPositionScrollListener writes that page into the
 * activity's position and calls bindPage, which reports the page and relabels the tips text and
 * button. The button click reports the current page and scrolls to the next one, or finishes on
 * the last page. onCreate must inflate the layout before initViews, because initViews looks its
 * views up by id.
 */
package com.elbebex.tools.jalrivio.view

import adapter.RecentLockAdapter
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.WindowManager
import com.elbebex.tools.clean.alone.R
import display.DensityUtil
import log.Logger
import org.koin.android.ext.android.inject
import app.jalrivio.JalriVioBannerHelper
import app.jalrivio.JalriVioImageItem

class JalriVioActivity : Activity() {

    private var recyclerView: RecyclerView? = null
    private val helper: JalriVioBannerHelper by inject()
    /**
     * Adapter position of the page last snapped to. Only the scroll listener writes it, and the
     * click handler reads it. It starts at 0 to match the page bound by hand in initViews.
     */
    private var position = 0
    /**
     * Pages already reported as shown, so a page revisited by swiping back is reported only once.
     */
    private val shownPositions = arrayListOf<Int>()

    /**
     * The flag is ORed into the window's existing flags so the others are kept, and the params are
     * assigned back so the window applies them.
     */
    private fun makeStatusBarTranslucent() {
        window.run {
            val params = attributes
            params.flags =
                params.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            attributes = params
        }
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.recyclerView)
        val knowView = findViewById<AppCompatTextView>(R.id.knowView)
        val tipsView = findViewById<AppCompatTextView>(R.id.tipsView)
        // Page 0 is bound here because the scroll listener only reacts after a scroll settles;
        // without this the first page would show no tips text and go unreported.
        tipsView?.text = helper.getImageUrlAt(0)
        markPageShown(0)

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // 63dp of space goes before the first card and after the last one, and 48dp goes between
        // neighbouring cards.
        val start = DensityUtil.dp2px(63f)
        val end = DensityUtil.dp2px(48f)
        recyclerView?.addItemDecoration(SpacingItemDecoration(start, end))

        val list = helper.getItems()

        recyclerView?.addOnScrollListener(
            SnapPositionScrollListener(
                snapHelper,
                this,
                list,
                knowView,
                tipsView
            )
        )
        RecentLockAdapter(list).bindToRecyclerView(recyclerView)

        // The click does not update position itself; the listener does that once the smooth scroll
        // settles. With 5 items on position 2, it reports page 3 and scrolls to 3; on position 4
        // (size - 1) it finishes instead.
        knowView?.setOnClickListener {
            Logger.debug("setOnClickListener mPosition : $position - ${list.size}")
            helper.reportPageEvent(false, position + 1)
            if (position < list.size - 1) {
                recyclerView?.smoothScrollToPosition(position + 1)
            } else {
                finish()
            }
        }
    }

    class SnapPositionScrollListener(
        private val snapHelper: LinearSnapHelper,
        private val activity: JalriVioActivity,
        private val list: List<JalriVioImageItem>,
        private val knowView: AppCompatTextView?,
        private val tipsView: AppCompatTextView?
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Acting only at IDLE means a fling across several pages rebinds just the page it
            // stops on, found as the snapped view's adapter position.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val childCount = recyclerView.childCount
                if (childCount > 0) {
                    val view = snapHelper.findSnapView(recyclerView.layoutManager)
                    val position = (view?.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
                    Logger.debug("onScrollStateChanged position : $position")
                    if (activity.position != position) {
                        activity.position = position
                        Logger.debug("onScrollStateChanged mPosition : ${activity.position} - ${list.size - 1}")
                        activity.bindPage(position, knowView!!, tipsView!!, position == list.size - 1)
                    }
                }
            }
        }
    }

    /**
     * The last page gets the "know" label and every other page gets "next", so the button text
     * matches the finish-or-advance branch in the click handler.
     */
    private fun bindPage(
        position: Int,
        knowView: AppCompatTextView,
        tipsView: AppCompatTextView,
        isLast: Boolean
    ) {
        markPageShown(position)
        tipsView.text = helper.getImageUrlAt(position)
        val btnTextRes = if (isLast) {
            R.string.recent_lock_detail_btn_know
        } else {
            R.string.recent_lock_detail_btn_next
        }
        knowView.text = getString(btnTextRes)
    }

    private fun markPageShown(position: Int) {
        if (!shownPositions.contains(position)) {
            shownPositions.add(position)
            helper.reportPageEvent(true, position + 1)
        }
    }

    /**
     * Half the gap goes on each side of inner items, so neighbours end up a full gap apart. First
     * and last items get the edge spacing on their outer side. With a single item, position 0
     * matches the first branch before count, giving it an edge on the left and half a gap on the
     * right.
     */
    class SpacingItemDecoration(
        private val edgeSpacing: Int,
        private val gapSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val count = parent.adapter!!.itemCount - 1
            when (position) {
                0 -> {
                    outRect.left = edgeSpacing
                    outRect.right = gapSpacing / 2
                }
                count -> {
                    outRect.left = gapSpacing / 2
                    outRect.right = edgeSpacing
                }
                else -> {
                    outRect.left = gapSpacing / 2
                    outRect.right = gapSpacing / 2
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recent_lock)
        makeStatusBarTranslucent()
        initViews()
    }
}
