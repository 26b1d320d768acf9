/*
 * Passes the dynamic list view model's callbacks on to MineFragment. A refresh re-fetches the
 * page, and an item click posts a reload to CleanMainActivity and reports the item. MineConfig is
 * returned as the page config class.
 */
package com.elbebex.tools.clean.main.set

import com.elbebex.dynamic.list.config.DynamicPageConfig
import com.elbebex.tools.clean.main.CleanMainActivity
import com.elbebex.tools.clean.main.config.MineConfig
import listevent.DynamicListEventListener
import listitem.GuideItem

class ListEventListener(private val fragment : MineFragment) : DynamicListEventListener {
    override fun onRefresh() {
        fragment.refreshHomeData()
    }

    override fun onItemClick(clickItem: GuideItem) {
        CleanMainActivity.postReloadMessage()
        fragment.reportItemClick("minev6_content_cli", clickItem)
    }

    override fun getConfigClass(): Class<out DynamicPageConfig> {
        return MineConfig::class.java
    }
}
