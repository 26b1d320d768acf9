/*
 * Lists search suggestions vertically under a title that shows on the first call to
 * showSuggestions. Each call builds a new list of suggestion sets from the given set and hands it
 * to the adapter, replacing what it showed. Click handling is passed straight through to the
 * adapter.
 */
package com.melrara.browser.view

import adapters.SuggestAdapter
import adapters.SuggestItem
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.melrara.browser.R
import common.CollectionUtils
import suggest.SuggestSet

class SearchSuggestView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var titleView: TextView? = null
    private var adapter: SuggestAdapter? = null
    private var recyclerView: RecyclerView? = null

    init {
        inflate(context, R.layout.search_suggest_view, this)
        titleView = findViewById(R.id.rv_search_suggest_title)
        recyclerView = findViewById(R.id.rv_search_suggest_recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = SuggestAdapter().also { adapter = it }
    }

    fun setSuggestItemClick(l: SuggestItem) {
        adapter?.setClickListener(l)
    }

    fun showSuggestions(set: SuggestSet) {
        // The title stays visible from then on, since nothing here hides it again.
        titleView?.visibility = View.VISIBLE

        val list = set.entries
        val dataList = ArrayList<SuggestSet>()
        if (!CollectionUtils.isEmpty(list)) {
            dataList.add(set)
        }
        dataList.add(set)
        // Each call replaces the adapter's items instead of appending to them.
        adapter?.setItems(dataList)
    }
}
