/*
 * Applies each app list emitted by the view-model flow to AppsListActivity: dismisses the loading
 * dialog, replaces the shared apps list in place, refreshes the adapter, and reports a show event
 * only for non-empty lists.
 */
package com.zenvirel.accelerator.mian.ui

import kotlinx.coroutines.flow.FlowCollector
import model.AppInfo

class AppsCollector(private val activity: AppsListActivity) : FlowCollector<List<AppInfo>> {

    override suspend fun emit(value: List<AppInfo>) {
        updateApps(value)
    }

    private fun updateApps(appList: List<AppInfo>) {
        activity.hideDialog()
        activity.apps.clear()
        activity.apps.addAll(appList)
        activity.appsAdapter?.notifyDataSetChanged()
        if (activity.apps.isNotEmpty()) {
            activity.reportAppShow()
        }
    }
}
