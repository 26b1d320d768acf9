/*
 * Shows the tools box as a two-column grid fed by a DynamicListViewModel. After the activity is
 * created, setupViews starts collecting the page flow through ItemsCollector, which refills items
 * and refreshes the adapter, and then loadHomeData starts the fetch. Shown items are reported as
 * wifitools_into_show events and marked, so the filter skips them until the next data load.
 */
package com.elbebex.tools.clean.box.view

import app.util.EventBuilder
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import bluefay.app.V4Fragment
import com.elbebex.dynamic.list.mvvm.DynamicListViewModel
import com.zenvirel.alone.entry.R
import exposure.ExposureHelper
import exposure.ExposureItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import dynamic.list.DynamicListAdapter
import listcallback.AdapterCallback
import listfactory.DynamicViewModelFactory
import listmodel.GuideItem
import logging.Logger
import statusbar.StatusBarUtils
import java.util.HashMap

class ToolsBoxFragment : V4Fragment() {
    //页面ViewModel
    private val viewModel: DynamicListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // This fragment holds this ViewModel under the page tag. Lazy NONE is not synchronized, so
        // first access must come from the main thread, as setupViews does.
        ViewModelProvider(
            this,
            DynamicViewModelFactory(
                ClickListener(this)
            )
        ).get(
            "md_tools_box_A0028",
            DynamicListViewModel::class.java
        )
    }

    /**
     * Kept so onDestroy can cancel the fetch; each loadHomeData call replaces the previous
     * reference.
     */
    private var loadJob: Job? = null
    /**
     * Main-thread scope that owns the flow collection and the fetch; it is cancelled in onDestroy.
     */
    private val scope = MainScope()

    //列表主数据
    val items = arrayListOf<GuideItem>()

    /**
     * Set near the end of setupViews; ItemsCollector skips the adapter refresh while it is still
     * null.
     */
    internal var adapter: DynamicListAdapter? = null

    /**
     * 加载拉取数据
     */
    internal fun loadHomeData() {
        Logger.debug("ToolsBoxFragment initHomeData")
        loadJob = viewModel.fetchPageData(scope)
    }


    /**
     * 设置视图
     */
    private fun setupViews() {
        val toolbar = this.requireView().findViewById<Toolbar>(R.id.toolbar)
        StatusBarUtils.adjustToolbar(toolbar)

        this.requireView().findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            activity?.onBackPressed()
        }

        // Collection lasts until scope is cancelled; each emission goes through ItemsCollector,
        // which rewrites items.
        scope.launch {
            viewModel.pageFlow.collect(
                ItemsCollector(
                    this@ToolsBoxFragment
                )
            )
        }

        val recyclerView: RecyclerView = this.requireView().findViewById(R.id.homeCardRecyclerview)

        // Two columns; each item's getSpanSize decides how many of them it takes.
        recyclerView.setLayoutManager(GridLayoutManager(requireContext(), 2))

        // The adapter holds the same items list the collector mutates, so span lookups and clicks
        // index by position into what is displayed.
        val homeCardAdapter = DynamicListAdapter(
            "", items, listener = object: AdapterCallback {
                override fun onItemClick(view: View, position: Int, childPosition: Int) {
                    viewModel.onItemClick(items, view, position, childPosition)
                }

                override fun onExpose(itemList: ArrayList<ExposureItem<GuideItem>>) {
                    reportShow(itemList)
                }

            })
        homeCardAdapter.setSpanSizeLookup { gridLayoutManager, position ->
            items[position].getSpanSize()
        }
        homeCardAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.onItemClick(items, view, position)
        }
        // A tap on buttonView is forwarded as a click on the whole row, so it goes through the
        // item click handler.
        homeCardAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.buttonView -> {
                    val viewHolder = recyclerView.findViewHolderForLayoutPosition(position)
                    viewHolder?.itemView?.performClick()
                }
            }
        }
        homeCardAdapter.setOnExposeListener(object : ExposureHelper.OnExposureListener<GuideItem> {
            override fun onExposure(itemList: ArrayList<ExposureItem<GuideItem>>) {
                reportShow(itemList)
            }
        }, ItemFilter())
        adapter = homeCardAdapter
        homeCardAdapter.bindToRecyclerView(recyclerView)
        // Posted so it runs after the list has been laid out; it scrolls the list by one pixel
        // once.
        recyclerView.post {
            recyclerView.scrollBy(0, 1)
        }
    }

    /**
     * Sends one event per item whose type is in reportItemTypes, adding source and module only
     * when non-empty. Each reported item is marked, so ItemFilter excludes it on later exposures.
     */
    fun reportShow(itemList: ArrayList<ExposureItem<GuideItem>>) {
        itemList.forEach { expItem ->
            if (GuideItem.reportItemTypes().contains(expItem.getItem()?.itemType)) {
                val source = expItem.getItem()?.source
                val module = expItem.getItem()?.getModule()
                val params: HashMap<String, Any?> = HashMap()
                if (!TextUtils.isEmpty(source)) {
                    params.put("source", source)
                }
                if (!TextUtils.isEmpty(module)) {
                    params.put("module", module)
                }
                EventBuilder.onEvent("wifitools_into_show", params)
                expItem.getItem()?.setHasReport(true)
            } else {
                // Other types (a section title) are skipped; the items after them are still reported.
                return@forEach
            }
        }
    }

    /**
     * The view exists by now, so setupViews can call requireView; it runs before loadHomeData so
     * the adapter and collector are in place.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        loadHomeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = inflater.inflate(R.layout.box_tools_fragment, container, false)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling scope stops the flow collection; loadJob is cancelled as well.
        scope.cancel()
        loadJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
