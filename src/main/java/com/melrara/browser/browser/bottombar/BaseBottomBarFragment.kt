/*
 * Shared base for bottom-bar fragments. It lazily takes the current tab and its web view from a
 * hosting BrowserActivity. Navigation actions become posted event codes rather than calls on the
 * web view. Once the activity is created it calls refreshButtons so subclasses can sync their
 * buttons.
 */
package com.melrara.browser.browser.bottombar

import android.os.Bundle
import android.view.View
import app.browser.util.EventPoster
import app.settings2.AppSettings
import browser.tab.BrowserTab
import com.melrara.browser.base.ui.BaseFragment
import com.melrara.browser.browser.BrowserActivity
import com.melrara.browser.webcore.MixedWebView

abstract class BaseBottomBarFragment : BaseFragment() {
    private var viewCache = mutableMapOf<Int, View>()

    /**
     * Read from the activity on first access and then kept; stays null when the host isn't a
     * BrowserActivity.
     */
    var browserBridge: BrowserTab? = null
        get() {
            if (field == null && activity is BrowserActivity) {
                field = (activity as BrowserActivity).webTab
            }
            return field
        }
    var webView: MixedWebView? = null
        get() {
            if (field == null) {
                field = browserBridge?.webView
            }
            return field
        }


    fun goBack() {
        EventPoster.postCode(1201)
    }

    fun goForward() {
        EventPoster.postCode(1203)
    }

    fun goHome() {
        EventPoster.postCode(1204)
    }

    fun openTabs() {
        // The tab display style from settings travels as the event object.
        EventPoster.postCodeWithObject(1206, AppSettings.getInstance().keyTabShowStyle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshButtons()
    }

    open fun refreshButtons() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun initView(view: View?) {

    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
