/*
 * Minimal bottom bar for the current tab, with back, forward, menu, tab and home buttons that all
 * go to one onClick. Views are looked up by id once and kept in viewCache until onDestroyView.
 * Button state comes from refreshButtons, which reads the web view's history, and onEvent re-runs
 * it when it receives any of several event codes. Clicks mostly post codes through the base class
 * rather than calling the web view. onResume and onEvent also keep the red-dot and incognito
 * indicators current.
 */
package com.melrara.browser.browser.bottombar

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.browser.util.EventPoster
import app.settings2.AppSettings
import app.util4.RedDotManager
import analytics.EventReporter
import util.ViewUtils
import com.melrara.browser.R
import com.elbebex.filemanager.eventbus.EventInfo
import com.melrara.browser.dialog.MenuPopupLikeQDialog
import com.melrara.browser.search.SearchActivity

class MinBottomBarFragment : BaseBottomBarFragment(), View.OnClickListener {
    private var viewCache = mutableMapOf<Int, View>()

    /**
     * Only found views are cached, so a miss is searched again on every call; returns null before
     * the view exists or after it is gone.
     */
    fun findCachedView(viewId: Int): View? {
        var view: View? = viewCache[viewId]
        if (view == null) {
            view = this.view?.findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    fun showMenuPopup() {
        // Nothing opens unless isActive holds; the dialog gets the current tab and sends its
        // dismissal to the companion callback.
        if (isActive) {
            val popup = MenuPopupLikeQDialog()
            popup.setDismissListener {
                onMenuDialogCallback(it)
            }
            popup.setWebViewSupplier(browserBridge)
            popup.showSafely(activity, MenuPopupLikeQDialog::class.java.simpleName)
            EventReporter.reportWebClick(3)
        }
    }

    override fun refreshButtons() {
        super.refreshButtons()

        if (browserBridge == null) {
            return
        }
        (findCachedView(R.id.iv_bottom_bar_back) as ImageView).setImageResource(R.drawable.menu_left_selector)
        val canGoBack = webView?.canGoBack() ?: false
        ViewUtils.setViewEnabled(findCachedView(R.id.rl_bottom_bar_back) as RelativeLayout, canGoBack)

        // With no history, a window-tagged tab or a web-page tab shows a close icon and stays
        // tappable; otherwise back stays disabled with the normal icon.
        if (!canGoBack) {
            if (browserBridge?.isWindowTagged == true) {
                (findCachedView(R.id.iv_bottom_bar_back) as ImageView).setImageResource(R.drawable.menu_close_icon)
                ViewUtils.setViewEnabled(findCachedView(R.id.rl_bottom_bar_back) as RelativeLayout, true)
            } else if (browserBridge?.isWebPage == true) {
                (findCachedView(R.id.iv_bottom_bar_back) as ImageView).setImageResource(R.drawable.menu_close_icon)
                ViewUtils.setViewEnabled(findCachedView(R.id.rl_bottom_bar_back) as RelativeLayout, true)
            }
        }

        (findCachedView(R.id.iv_bottom_bar_forward) as ImageView).setImageResource(R.drawable.menu_forward_selector)
        ViewUtils.setViewEnabled(findCachedView(R.id.rl_bottom_bar_forward) as RelativeLayout, webView?.canGoForward() ?: false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Tab and home buttons get listeners below but are then hidden, so only back, forward and
        // menu can be tapped.
        super.onActivityCreated(savedInstanceState)

        // super already ran refreshButtons, so these two lines override its result, and both
        // buttons stay disabled until an event triggers another refresh.
        ViewUtils.setViewEnabled(findCachedView(R.id.rl_bottom_bar_back) as RelativeLayout, false)
        ViewUtils.setViewEnabled(findCachedView(R.id.rl_bottom_bar_forward) as RelativeLayout, false)

        (findCachedView(R.id.iv_bottom_bar_ignore) as ImageView).visibility = if (AppSettings.getInstance().incognito) View.VISIBLE else View.GONE

        (findCachedView(R.id.rl_bottom_bar_back) as RelativeLayout).setOnClickListener(this)
        (findCachedView(R.id.rl_bottom_bar_forward) as RelativeLayout).setOnClickListener(this)
        (findCachedView(R.id.rl_bottom_bar_menu) as RelativeLayout).setOnClickListener(this)
        (findCachedView(R.id.rl_bottom_bar_tab) as RelativeLayout).setOnClickListener(this)
        (findCachedView(R.id.rl_bottom_bar_home) as RelativeLayout).setOnClickListener(this)

        (findCachedView(R.id.rl_bottom_bar_tab) as RelativeLayout).visibility = View.GONE
        (findCachedView(R.id.rl_bottom_bar_home) as RelativeLayout).visibility = View.GONE
    }

    override fun onClick(view: View?) {
        // Clicks do nothing until both a tab and its web view exist; the tapped view is identified
        // by comparing it with the cached ones.
        val tab = browserBridge ?: return
        val webView = tab.webView ?: return

        when {
            view == findCachedView(R.id.rl_bottom_bar_back) -> {
                goBack()
                EventReporter.reportWebClick(2)
            }
            view == findCachedView(R.id.rl_bottom_bar_forward) -> {
                goForward()
            }
            view == findCachedView(R.id.rl_bottom_bar_menu) -> {
                showMenuPopup()
            }
            view == findCachedView(R.id.rl_bottom_bar_tab) -> {
                openTabs()
            }
            view == findCachedView(R.id.rl_bottom_bar_home) -> {
                // Blank tabs ignore home. On the bundled home page the tap posts 1209 and opens
                // SearchActivity; on any other page it posts the home code.
                if (tab.isBlank) return
                if ("file:///android_asset/page/home.html" == webView.getUrl()) {
                    EventPoster.postCode(1209)
                    startActivity(Intent(context, SearchActivity::class.java))
                } else {
                    goHome()
                }
            }
        }
    }


    override fun onEvent(info: EventInfo) {
        super.onEvent(info)
        val eventId = info.id
        when (eventId) {
            // Each of these codes, including the back and forward codes posted by the base class,
            // re-syncs the buttons with the web view's history.
            1101,
            1111,
            1201,
            1203,
            1106,
            1107,
            1108 -> {
                refreshButtons()
            }
            1204 -> {
                refreshButtons()
            }
            // Code 1209, which the home button posts on the home page, also calls showFragment
            // before refreshing.
            1209 -> {
                super.showFragment()
                refreshButtons()
            }
            1219 -> {
                if (info.obj != null && info.obj is Boolean) {
                    info.obj as Boolean
                }
            }
            1215 -> {
                if (findCachedView(R.id.iv_bottom_bar_tab) != null) {
                    (findCachedView(R.id.iv_bottom_bar_ignore) as ImageView).visibility = if (AppSettings.getInstance().incognito) View.VISIBLE else View.GONE
                }
            }
            // The red dot shows when the manager reports a count above zero, e.g. 0 hides it and 2
            // shows it.
            1304 -> {
                if (findCachedView(R.id.red_dot) != null) {
                    (findCachedView(R.id.red_dot) as ImageView).visibility = if (RedDotManager.getInstance().getRedDotCount(context) > 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (findCachedView(R.id.red_dot) as ImageView).visibility = if (RedDotManager.getInstance().getRedDotCount(context) > 0) View.VISIBLE else View.GONE
    }

    override fun getLayoutId(): Int = R.layout.fragment_min_bottom_bar

    /**
     * Clearing matters because findCachedView checks the map first and would otherwise hand back
     * views from the destroyed layout once the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        fun onMenuDialogCallback(dialog: MenuPopupLikeQDialog) {

        }
    }
}
