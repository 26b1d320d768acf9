/*
 * Takes each page result from the fragment's view model flow and applies it to MineFragment. The
 * optional HomeConfig drives the header: the setting icon, an optional banner in layout_right, the
 * VIP entrance, the version and day title, and the user-area click. The optional GuideItem list
 * then replaces the fragment's shared items list, and the adapter is given that list. It runs in
 * the fragment's main-thread scope and keeps no state of its own. Every value it writes (bannerAd,
 * vipEventSent, items) lives on the fragment.
 */
package com.elbebex.tools.clean.main.set

import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import base.AppContextHolder
import base.DynamicPrefs
import com.zenvirel.alone.entry.R
import common.EventTracker
import app.util.TaiChiStringUtil
import device.AppVersionUtils
import kotlinx.coroutines.flow.FlowCollector
import listitem.GuideItem
import listitem.HomeConfig
import logging.Logger
import remoteconfig.ConfigReader
import report.ClickReporter
import vip.VipConfig
import app.view.ViewFactoryRegistry
import app.view.WidgetCallback
import java.util.ArrayList

class HomeDataCollector(private val fragment: MineFragment) : FlowCollector<Pair<HomeConfig?, ArrayList<GuideItem>?>?> {

    /**
     * Every emission goes through collectHomeData, including a null pair.
     */
    override suspend fun emit(value: Pair<HomeConfig?, java.util.ArrayList<GuideItem>?>?) {
        collectHomeData(value)
    }

    suspend fun collectHomeData(
        pair: Pair<HomeConfig?, java.util.ArrayList<GuideItem>?>?,
    ) {
        Logger.log("MineFragment initHomeData success")
        // A null pair or null config leaves the header as it was. The list below is still cleared
        // and reloaded.
        pair?.first?.let { config ->
            if (config.isSettingVisible()) {
                fragment.view?.findViewById<ImageView?>(R.id.settingMine)?.visibility = View.VISIBLE
                fragment.view?.findViewById<FrameLayout?>(R.id.layout_right)?.visibility = android.view.View.VISIBLE
                EventTracker.onEvent("minev6_set_show")
                // The banner is built only when both switches allow it. Otherwise layout_right
                // keeps whatever children it already has.
                if (TaiChiStringUtil.isEmptyValue("V1_LSKEY_113354") &&
                    ConfigReader.getInt("weather", "weather_mine_switch", 0) == 1) {
                    val bannerAdView = ViewFactoryRegistry.createView(fragment.activity, "mine")
                    if (bannerAdView != null) {
                        // requireView throws if the fragment has no view, unlike the null-safe
                        // lookups around it. The old children are removed so that repeated
                        // emissions don't stack banners.
                        fragment.requireView().findViewById<FrameLayout>(R.id.layout_right).removeAllViews()
                        fragment.requireView().findViewById<FrameLayout>(R.id.layout_right).addView(bannerAdView)
                    }
                    // Kept on the fragment so that its lifecycle observer can call onInit on
                    // resume. A banner that isn't a WidgetCallback is shown but never
                    // re-initialised.
                    if (bannerAdView is WidgetCallback) {
                        fragment.bannerAd = bannerAdView
                    }
                }
            } else {
                fragment.view?.findViewById<ImageView?>(R.id.settingMine)?.visibility = View.INVISIBLE
                fragment.view?.findViewById<FrameLayout?>(R.id.layout_right)?.visibility = android.view.View.INVISIBLE
            }
            fragment.view?.findViewById<ImageView?>(R.id.settingMine)?.setOnClickListener { view -> onSettingClick(fragment, view) }
            fragment.view?.findViewById<TextView>(R.id.settingMineTop)?.visibility = if (config.isSettingTopVisible()) {
                View.VISIBLE } else { View.GONE }

            val vipEntrance = fragment.view?.findViewById<ImageView>(R.id.vipEntrance)
            vipEntrance?.run {
                if (config.isVipVisible() && VipConfig.isEnabled()) {
                    // The flag lives on the fragment, so the show event goes out once per fragment
                    // instance rather than on every refresh.
                    if (!fragment.vipEventSent) {
                        fragment.vipEventSent = true
                        EventTracker.event("minev6_content_show")
                            .putString("name", "会员入口")
                            .putString("secKey", "name_card")
                            .putString("vipStatus", if(fragment.isVip) "1" else "0")
                            .send()
                    }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            // Runs even when the entrance is hidden, and returns at once if VIP is disabled.
            fragment.updateVipState()
            fragment.view?.findViewById<ImageView?>(R.id.vipEntrance)?.setOnClickListener { view -> onVipClick(fragment, view) }
            // Milliseconds since the stored timestamp. Example: 36 hours is 129,600,000 ms, which
            // divides down to 1 day, and 84 hours gives 3. A gap of zero or less falls back to 1.
            val appBuildTime = System.currentTimeMillis() - DynamicPrefs.getLastTimestamp(
                fragment.hostContext)
            // second argument is the elapsed time in whole days, at least 1
            fragment.view?.findViewById<TextView?>(R.id.settingMineTop)?.text =
                String.format(
                    fragment.hostContext.getString(R.string.mine_setting_title),
                    AppVersionUtils.getVersionName(AppContextHolder.getAppContext()),
                    if (appBuildTime > 0) {
                        (appBuildTime / 1000 / 60 / 60 / 24).coerceAtLeast(1L)
                    } else {
                        1L
                    }
                )
            fragment.view?.findViewById<ConstraintLayout?>(R.id.layout_user)?.setOnClickListener { view ->
                fragment.onLayoutClick(view)
            }
        }
        // Cleared in place, because the adapter was built on this same list instance and indexes
        // into it.
        fragment.items.clear()
        pair?.second?.forEach { group ->
            group.items?.run {
                // Only VIP items get isVipVisible, copied from the current VIP switch. Other items
                // keep their own value.
                val vipItems = ArrayList<GuideItem>().also { list ->
                    this.forEach {
                        if(it.isVip()) list.add(it)
                    }
                }
                vipItems.forEach {
                    it.isVipVisible = VipConfig.isEnabled()

                }
            }
        }
        // When the list is null or empty, items stays empty and the adapter is handed an empty
        // list.
        if (!pair?.second.isNullOrEmpty()) {
            pair?.second?.let {
                fragment.items.addAll(
                    it
                )
            }
        }
        // Null-safe because adapter is assigned only at the end of setupViews.
        fragment.adapter?.setNewData(fragment.items)
    }

    /**
     * Reports the click first, then opens the VIP screen through an implicit intent limited to
     * this app's package.
     */
    private fun onVipClick(fragment: MineFragment, view: View) {
        EventTracker.event("minev6_content_cli")
            .putString("name", "会员入口")
            .putString("secKey", "name_card")
            .putString("vipStatus", if(fragment.isVip) "1" else "0")
            .send()
        val intent = Intent().apply {
            action = "com.vip.ui.VipJumpActivity"
            setPackage(fragment.hostContext.packageName)
        }
        fragment.startActivity(intent)
    }

    /**
     * Opens SettingActivity, then reports the click with a fixed code.
     */
    private fun onSettingClick(fragment: MineFragment, view: View) {
        fragment.startActivity(Intent(fragment.hostContext, SettingActivity::class.java))
        ClickReporter.report("minev6_content_cli",1001)
    }


}
