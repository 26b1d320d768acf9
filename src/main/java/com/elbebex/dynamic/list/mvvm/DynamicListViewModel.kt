/*
 * Loads one page of guide items and publishes it, then turns clicks on those items into activity
 * launches. fetchPageData fetches and converts on the IO dispatcher and emits each result into
 * pageFlow within the caller's scope. onItemClick resolves the item, reports it to the red view
 * and hands it to openItem, which reports the click, gates VIP items and starts the built intent.
 */
package com.elbebex.dynamic.list.mvvm

import android.arch.lifecycle.ViewModel
import android.content.Context
import android.content.Intent
import android.view.View

import com.elbebex.core.dynamic.list.R
import com.elbebex.dynamic.list.view.DynamicRedView

import account.AccountManager

import callback.DynamicListCallback

import model.GuideItem
import model.PageInfo

import repository.DynamicListRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import router.RequestHelper

import dialog.VipDialog

import launcher.ActivityLauncher

class DynamicListViewModel(private val mCallback: DynamicListCallback) : ViewModel() {

    private val repository = DynamicListRepository()

    /**
     * With no replay, a page emitted before a collector subscribes is not delivered to it.
     */
    val pageFlow = MutableSharedFlow<Pair<PageInfo, ArrayList<GuideItem>>>()

    fun fetchPageData(scope: CoroutineScope): Job {
        // catch sits after onEach, so failures in fetching, converting or emitting are printed and
        // end the flow; the returned Job lets the caller cancel it.
        return flow { emit(repository.fetchPage(mCallback.getPageKey()) { mCallback.refresh() }) }
                .map { repository.toPageData(it) }
                .flowOn(Dispatchers.IO)
                .onEach { pageFlow.emit(it) }
                .catch { it.printStackTrace() }
                .launchIn(scope)
    }

    fun openItem(
        item: GuideItem?, context: Context?,
        onOpen: ((Intent, GuideItem) -> Unit)?
    ) {
        if (item == null) {
            return
        }

        // Item types 0 and 1000 do not open anything
        if (item.itemType != 0 &&
            item.itemType != 1000
        ) {
            mCallback.reportItemClick(item)
            // The click is already reported before this check, so blocked VIP items still count.
            if (item.isVip && !AccountManager.getUser().isVip) {
                VipDialog(context).show()
                return
            }
            val intent = RequestHelper.buildIntent(context, item.action)
            // A null intent launches nothing; onOpen runs before the start and sees the intent
            // with package and source applied.
            if (intent != null) {
                if (!item.packageName.isNullOrEmpty()) {
                    intent.setPackage(item.packageName)
                }
                if (!item.source.isNullOrEmpty()) {
                    intent.putExtra("source", item.source)
                }
                onOpen?.invoke(intent, item)
                ActivityLauncher.start(context, intent)
            }
        }
    }

    fun onItemClick(
        itemList: ArrayList<GuideItem>,
        view: View?,
        position: Int,
        childPosition: Int = -1,
        onOpen: ((Intent, GuideItem) -> Unit)? = null
    ) {
        // A childPosition of -1 selects the top-level item; position 2 with childPosition 0 gives
        // the first child of the third item, and out-of-range indices give null.
        val item = if (childPosition == -1)
            itemList.getOrNull(position)
        else
            itemList.getOrNull(position)?.let { item -> item.children?.getOrNull(childPosition) }

        item?.id?.toInt()?.let { id ->
            view?.findViewById<DynamicRedView>(R.id.redView)?.reportClick(id, item.reportParam)
        }

        openItem(item, view?.context, onOpen)
    }

}
