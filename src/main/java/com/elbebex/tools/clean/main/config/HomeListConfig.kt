/*
 * Ties a DynamicPageConfig to one page by overriding three methods that each return a fixed
 * string.
 */
package com.elbebex.tools.clean.main.config

import android.content.Context
import com.elbebex.dynamic.list.config.DynamicPageConfig

class HomeListConfig(context: Context) : DynamicPageConfig(context) {

    companion object {

    }

    override fun getPageName(): String {
        return "md_clean_home"
    }

    override fun getPageId(): String {
        // The page ID is the page name with an _A0028 suffix appended.
        return "md_clean_home_A0028"
    }

    override fun getDefaultConfigFile(): String {
        return "home_list_config_default.json"
    }

}
