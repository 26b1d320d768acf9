/*
 * Supplies the tools box page's id, name and bundled default config file to DynamicPageConfig;
 * ClickListener returns this class as the page's config.
 */
package com.elbebex.tools.clean.box.config

import android.content.Context
import com.elbebex.dynamic.list.config.DynamicPageConfig

class ToolsBoxConfig(context: Context) : DynamicPageConfig(context) {
    override fun getPageId(): String {
        return "md_tools_box_A0028"
    }

    override fun getPageName(): String {
        return "md_tools_box"
    }

    override fun getDefaultConfigFile(): String {
        return "md_tools_box_config_default.json"
    }

    companion object
}
