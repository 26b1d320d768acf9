package com.elbebex.tools.connect.header.config

import android.content.Context
import com.elbebex.dynamic.list.config.DynamicPageConfig

internal class ConnectListConfig(context: Context) : DynamicPageConfig(context) {

    /**
     * The page id (the versioned key) and the page name are distinct fixed strings.
     */
    override fun getPageId() = PAGE_ID

    override fun getPageName() = PAGE_PARAM

    override fun getDefaultConfigFile() = "connect_list_config_default.json"

    companion object {
        const val PAGE_ID = "md_connect_home_A0028"
        const val PAGE_PARAM = "md_connect_home"
    }
}
