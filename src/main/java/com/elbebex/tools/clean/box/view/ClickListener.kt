/*
 * Connects the dynamic page to the tools box fragment. A load request goes to the fragment's
 * loadHomeData, each item click is logged as a wifitools_into_click event, and ToolsBoxConfig is
 * given as the page config.
 */
package com.elbebex.tools.clean.box.view

import app.util.EventBuilder
import android.text.TextUtils
import com.elbebex.dynamic.list.config.DynamicPageConfig
import com.elbebex.tools.clean.box.config.ToolsBoxConfig
import listcallback.DynamicPageCallback
import listmodel.GuideItem
import java.util.HashMap

internal class ClickListener(val fragment: ToolsBoxFragment): DynamicPageCallback {
    override fun onLoadData() {
        fragment.loadHomeData()
    }

    override fun onItemClick(clickItem: GuideItem) {
        // Source and module are added only when non-empty, so the event may carry no params.
        val params: HashMap<String, Any?> = HashMap()
        if (!TextUtils.isEmpty(clickItem.source)) {
            params.put("source", clickItem.source)
        }
        if (!TextUtils.isEmpty(clickItem.getModule())) {
            params.put("module", clickItem.getModule())
        }
        EventBuilder.onEvent("wifitools_into_click", params)
    }

    override fun getConfigClass(): Class<out DynamicPageConfig> {
        return ToolsBoxConfig::class.java
    }

}
