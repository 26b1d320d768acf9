/*
 * Loads the installed app list, keeps only games, turns each into a list item with a load-more
 * footer last, and publishes the result on a shared flow. Fetching and mapping run on the IO
 * dispatcher, while emission happens in the caller's scope. Assigning disposable registers it with
 * AppContextHolder, and cancelFetch unregisters it.
 */
package com.zenvirel.accelerator.mian.mvvm

import android.arch.lifecycle.ViewModel
import android.util.Log
import com.zenvirel.accelerator.mian.entity.GameListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import p10.AppInfo
import p10.LoadMoreItem
import p10.PackageItem
import app.accelerator2.AppListFetcher
import messaging.CodedMessageHandler
import vh.AppContextHolder

class GameListViewModel : ViewModel() {
    /**
     * Every assigned value, including null, is passed to AppContextHolder.addHandler.
     */
    var disposable: CodedMessageHandler? = null
        set(value) {
            field = value
            AppContextHolder.addHandler(value)
        }
    val repository = AppListFetcher()
    /**
     * There is no replay, so collectors see only lists emitted after they subscribe.
     */
    val packages = MutableSharedFlow<List<PackageItem>>()
    fun fetchPackageList(scope: CoroutineScope, filter:String?=null) {
        scope.launch {
            flow<List<AppInfo>> {
                emit(repository.fetchPackageList(filter).filter { it.isGame() })
            }.map {
                val items = ArrayList<PackageItem>()
                it.map { app ->
                    items.add(GameListItem.fromAppInfo(app))
                }
                // footer entry after the games
                items.add(LoadMoreItem())
                // An empty result still yields one item, the footer; three games yield four items.
                items
            }.flowOn(Dispatchers.IO).onEach {
                packages.emit(it)
            }.catch {
                // A failure while fetching, mapping or emitting is logged here, and no list is
                // emitted.
                Log.e("GameListViewModel", "Failed to load game list", it)

            }.onCompletion {

            }.collect()
        }
    }

    /**
     * Only unregisters the handler; the launched coroutine lives as long as the caller's scope.
     */
    fun cancelFetch(){
        AppContextHolder.removeHandler(disposable)
    }

}
