/*
 * Fills a three-column grid with recommended materials fetched as soon as the view is constructed.
 * The request runs on the IO dispatcher, asks for the "midSearch01" slot along with all license
 * keys, and returns its result to the launched coroutine. Only a successful response with data and
 * a non-empty material list for that slot reaches the adapter, and detaching from the window
 * cancels a request still in flight.
 */
package com.melrara.browser.view

import adapters.RecommendAdapter
import adapters.SuggestClickListener
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import com.melrara.browser.R
import common.CollectionUtils
import common.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import app.select.AppListState
import app.select.MaterialResult
import request.RequestExecutor
import app.browser.util.CoroutineLauncher
import app.browser.util.LicenseKeys

class SearchRecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var loadJob: Job? = null
    private var adapter: RecommendAdapter? = null
    private var recyclerView: RecyclerView? = null

    init {
        inflate(context, R.layout.search_recommend_view, this)
        recyclerView = findViewById(R.id.search_recommend_recycler_view)
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        recyclerView?.adapter = RecommendAdapter().also { adapter = it }
        // Loading starts from the constructor, so the request may still be running when
        // setSuggestItemClick is called.
        loadRecommend()
    }

    fun setSuggestItemClick(l: SuggestClickListener) {
        adapter?.setClickListener(l)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadJob?.cancel()
    }

    private fun loadRecommend() {
        loadJob = CoroutineLauncher.launch {
            // Building the state and executing the request both stay off the launching coroutine's
            // dispatcher.
            val apiResult = withContext(Dispatchers.IO) {
                val state = AppListState().apply {
                    selectedApps.add("midSearch01")
                    allApps.addAll(LicenseKeys.getLicenseKeys())
                }
                RequestExecutor(state).execute()
            }
            Logger.d("116093 homeRecommend 请求结果 ${apiResult.isSuccess()}")
            // A failure, missing data or missing slot leaves the adapter as it was, with no retry.
            if (apiResult.isSuccess()) {
                val recommendResponse = apiResult.data ?: return@launch
                val midSearch01 = recommendResponse.getResult("midSearch01")
                if (midSearch01 != null) {
                    bindRecommend(midSearch01)
                }
            }
        }
    }

    private fun bindRecommend(result: MaterialResult) {
        val list = result.materialList
        // An empty or null list is skipped, so earlier items are never cleared.
        if (!CollectionUtils.isEmpty(list)) {
            adapter?.setItems(list)
        }
    }
}
