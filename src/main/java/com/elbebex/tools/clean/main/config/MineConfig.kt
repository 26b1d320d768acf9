/*
 * Gives a DynamicPageConfig a constant page name, page ID and default JSON file name through three
 * overrides.
 */
package com.elbebex.tools.clean.main.config

import android.content.Context
import com.elbebex.dynamic.list.config.DynamicPageConfig

class MineConfig(context: Context) : DynamicPageConfig(context) {

    companion object {


    }

    override fun getPageName(): String {
        return "md_mine"
    }

    override fun getPageId(): String {
        // Uses the same _A0028 suffix as the home page ID.
        return "md_mine_A0028"
    }

    override fun getDefaultConfigFile(): String {
        return "mine_list_config_default.json"
    }
}
