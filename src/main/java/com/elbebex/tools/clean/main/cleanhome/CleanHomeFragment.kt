/*
 * Shows the clean home screen: it inflates its layout, moves the app title below the status bar,
 * fills the head card and hands item clicks to a HomeItemClickListener. While the view exists it
 * listens on the default EventBus. On a main-thread event whose what is 1000 it redraws the
 * one-key button and the head card, unless skipRefresh is set.
 */
package com.elbebex.tools.clean.main.cleanhome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import bluefay.app.Fragment

import com.elbebex.tools.clean.alone.R

import android.widget.TextView
import com.elbebex.tools.clean.main.view.HomeHeadCardView
import com.elbebex.tools.clean.widget.OneKeyCircleBtnView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sdk.core.stat.StatAgent.onEvent
import sdk.core.tools.clean.main.home.HomeItemClickListener
import sdk.core.ui.util.StatusBarUtil
import sdk.event.EventContent

/**
 * Subscribes to EventBus only while the fragment has its view: registered in onViewCreated,
 * unregistered in onDestroyView.
 */
class CleanHomeFragment : Fragment() {
    /**
     * Each getter looks the view up again on every access and depends on view!!, so these can be
     * used only between onCreateView and onDestroyView.
     */
    private val onekey_top_view: OneKeyCircleBtnView get() = view!!.findViewById(R.id.onekey_top_view)
    private val view_home_headcardview: HomeHeadCardView get() = view!!.findViewById(R.id.view_home_headcardview)
    private val tv_app_name: TextView get() = view!!.findViewById(R.id.tv_app_name)
    /** Set while a clean result must not redraw the cards. */
    var skipRefresh = false

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater!!.inflate(R.layout.clean_home_fragment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so a recreated view can register again
        // without a duplicate subscription.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSub(eventContent: EventContent) {
        // what is cast to Int, so a value of any other type throws a ClassCastException; codes
        // other than 1000 are ignored.
        when (eventContent.what as Int) {
            1000 -> if (!skipRefresh) {
                onekey_top_view.refreshState()
                view_home_headcardview.refresh()
            }
        }
    }


    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the first refresh, so events that arrive after this point redraw the
        // cards.
        EventBus.getDefault().register(this)
        onEvent("cl_homepage_show")
        var layoutParams = tv_app_name.layoutParams as RelativeLayout.LayoutParams
        // The top margin is set to the status bar height, which pushes the title down so the
        // status bar does not cover it.
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(activity)
        tv_app_name.setLayoutParams(layoutParams)
        view_home_headcardview.refresh()
        view_home_headcardview.setOnItemClick(HomeItemClickListener(this))

    }


    /**
     * Returns an otherwise empty Intent limited to the package name of mContext.
     */
    fun newPackageIntent(): Intent {
        val intent = Intent()
        intent.setPackage(mContext.packageName)
        return intent
    }
}
