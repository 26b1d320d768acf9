/*
 * Loads recommended materials and shows them in a five-column grid, splitting one network response
 * between a caller-supplied callback and the view's own grid. loadRecommend builds a request
 * naming two slots plus the license keys and runs it on the IO dispatcher. It then passes the
 * first slot's result to requestCallback and binds the second slot into RecommendAdapter.
 * requestCallback must be set before the response arrives, or the first slot is dropped. Taps on
 * grid items are routed by handleItemClick and then reported.
 */
package com.melrara.browser.browserhome

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import analytics.EventReporter
import app.browser.util.CoroutineLauncher
import app.browser.util.LicenseKeys
import app.browser.util.MaterialNavigator
import app.select.AppListState
import app.select.MaterialInfo
import app.select.MaterialResult
import app.select.RecommendResponse
import com.melrara.browser.R
import stat.StatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import log.Logger
import adapter.RecommendAdapter
import request.RequestExecutor
import recycler.OnItemClickListener

class RecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var recyclerView: RecyclerView? = null
    private var adapter: RecommendAdapter? = null
    internal var requestCallback: RequestCallback? = null

    /**
     * Holds only the most recent launch, so after two loadRecommend calls cancelRequest stops only
     * the second.
     */
    private var job: Job? = null

    init {
        LinearLayout.inflate(context, R.layout.browser_home_recommend, this)
        recyclerView = findViewById(R.id.home_recycler_view)
        recyclerView?.layoutManager = GridLayoutManager(context, 5)
        adapter = RecommendAdapter()
        recyclerView?.adapter = adapter
        // Every tap is first routed by handleItemClick and then reported with the fixed value 3,
        // the item id as a string and its url.
        adapter?.setOnItemClickListener(object : OnItemClickListener<MaterialInfo> {
            override fun onItemClick(item: MaterialInfo, view: View, position: Int) {
                handleItemClick(view, item)
                EventReporter.reportBrowserClick(3, item.id.toString(), item.url)
            }
        })
    }

    /**
     * A null result or a null material list returns without touching the adapter, so the grid
     * keeps whatever it showed before.
     */
    private fun bindView(result: MaterialResult?) {
        if (result == null) {
            return
        }
        val data = result.materialList
        Logger.d("116093 RecommendViewPager bindView ${data?.size}")
        if (data == null) {
            return
        }
        adapter?.setData(data)
    }

    /**
     * Routing example: jump = 1 reports an app click whatever the type, jump = 0 with type = 0
     * reports a url click, and jump = 0 with type = 2 goes to MaterialNavigator.
     */
    private fun handleItemClick(view: View, item: MaterialInfo) {
        if (item.jump != 0) {
            StatHelper.reportAppClick(view.context, item.url, item.id, "3")
        } else {
            if (item.type == 0) {
                StatHelper.reportUrlClick(view.context, item.url, "", item.id, "1")
            } else {
                MaterialNavigator.navigate(view.context, item)
            }
        }
    }

    interface RequestCallback {
        fun onResult(result: MaterialResult?)
    }

    fun cancelRequest() {
        job?.cancel()
    }

    /**
     * The two slot keys added here are the same keys read back from the response below.
     */
    fun loadRecommend() {
        job = CoroutineLauncher.launch {
            val result = withContext(Dispatchers.IO) {
                val request = AppListState().apply {
                    selectedApps.add("homeSearch01")
                    selectedApps.add("homeSearch02")
                    allApps.addAll(LicenseKeys.getLicenseKeys())
                }
                RequestExecutor(request).execute()
            }
            Logger.d("116093 homeRecommend 请求结果 ${result.isSuccess}")
            // On failure or empty data neither the callback nor the grid is told, so callers
            // cannot tell a failed load from one still in flight.
            if (!result.isSuccess || result.data == null) {
                return@launch
            }
            // An unchecked cast, so a payload of another type throws ClassCastException inside the
            // coroutine.
            val response: RecommendResponse = result.data as RecommendResponse
            val data1 = response.getResult("homeSearch01")
            val data2 = response.getResult("homeSearch02")
            // The first slot goes to the callback, the second fills this view's grid
            requestCallback?.onResult(data1)
            bindView(data2)
        }
    }
}
