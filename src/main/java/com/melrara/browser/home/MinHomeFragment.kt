/*
 * Home screen fragment that wires a search bar, a recommendation view and a connection header card
 * from its layout. RecommendView requests materials, and its callback passes each non-null result
 * to bindView, which marks data as bound and gives non-empty lists to the search bar. Until a
 * result arrives, loading is retried on every start and whenever the fragment is shown again, and
 * the request is cancelled when the view is destroyed. A search click opens or reports the search
 * bar's current material.
 */
package com.melrara.browser.home

import analytics.EventReporter
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import com.elbebex.filemanager.main.ui.connect.ConnectHeadCard
import com.melrara.browser.R
import com.melrara.browser.base.ui.BaseHomeFragment
import com.elbebex.filemanager.eventbus.EventInfo
import com.melrara.browser.browserhome.RecommendView
import com.melrara.browser.view.SearchBar
import logging.Logger
import app.select.MaterialInfo
import app.select.MaterialResult
import screen.StatusBarHelper
import stat.StatHelper
import app.browser.util.MaterialNavigator

class MinHomeFragment : BaseHomeFragment() {
    private var searchBar: SearchBar? = null
    var recommendView: RecommendView? = null
    private var connectHeadCard: ConnectHeadCard? = null
    /**
     * Set true by the first non-null result, even when its list is empty or null, which stops
     * onStart and onHiddenChanged from reloading; nothing in this class sets it back to false.
     */
    private var dataBound = false

    override fun getLayoutId(): Int = R.layout.fragment_min_home

    override fun initView(view: View?) {
        super.initView(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchBar = view.findViewById(R.id.search_bar)
        connectHeadCard = view.findViewById(R.id.home_wifi_container)
        recommendView = view.findViewById(R.id.recommend_pager_view)

        searchBar?.onSearchListener = object : SearchBar.OnSearchListener {
            override fun onSearchClick() {
                // When the fragment is detached, the click does nothing, with no report and no
                // transition.
                val currentActivity = activity ?: return
                val info = searchBar?.getCurrentMaterialInfo()
                if (info != null) {
                    openMaterial(view, info)
                    EventReporter.reportBrowserClick(2, info.id.toString(), info.title)
                } else {
                    // With no current material, the click is reported with an empty title, an
                    // empty id string and 0.
                    StatHelper.reportMaterialClick(context, "", "", 0, "1")
                }
                // Runs in both branches and sets no enter animation and a fade-out exit for the
                // pending activity transition.
                currentActivity.overridePendingTransition(0, R.anim.fade_out)
            }

        }


        recommendView?.requestCallback = object : RecommendView.RequestCallback {
            override fun onResult(result: MaterialResult?) {
                // A null result is dropped without setting dataBound, so the next start or unhide
                // requests again.
                result ?: return
                bindView(result)
            }
        }

        val headCard = connectHeadCard
        headCard?.let {
            val statusBarHeight = StatusBarHelper.getStatusBarHeight(context)
            // The cast requires the header card to sit directly in a ConstraintLayout, or it
            // throws ClassCastException; assigning the params back applies the status-bar-height
            // top margin.
            val params = headCard.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = statusBarHeight
            headCard.layoutParams = params
        }
    }

    private fun bindView(result: MaterialResult) {
        val list = result.materialList
        dataBound = true
        Logger.debug("116093 MinHomeFragment bindView " + list?.size)
        // An empty or null list leaves whatever the search bar already holds.
        if (list != null && list.size > 0) {
            searchBar?.setData(list)
        }
    }

    private fun openMaterial(view: View, info: MaterialInfo) {
        // Type 0 only reports statistics, and mode picks which report; for example, type 0 with
        // mode 1 calls reportMaterialShow with "3". Any other type navigates to the material.
        if (info.type == 0) {
            if (info.mode != 0) {
                StatHelper.reportMaterialShow(view.context, info.title, info.id, "3")
            } else {
                StatHelper.reportMaterialClick(
                    view.context,
                    info.title, "", info.id, "1"
                )
            }
        } else {
            MaterialNavigator.navigate(view.context, info)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recommendView?.cancelRequest()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only when the fragment becomes visible and no result has been bound yet.
        if (!hidden && !dataBound) {
            recommendView?.loadRecommend()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!dataBound) {
            recommendView?.loadRecommend()
        }
    }


    override fun onEvent(eventInfo: EventInfo?) {
        super.onEvent(eventInfo)
    }
}
