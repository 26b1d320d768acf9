/*
 * Loads categories in two chained requests, first the list and then the details for every listed
 * id, and publishes the detail response through categoryLiveData. Each stage runs its request on
 * the IO dispatcher and stops silently on failure or null data, so the LiveData keeps its previous
 * value. Both jobs are cancelled when the view model is cleared.
 */
package com.melrara.browser.category

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import app.browser.util.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import logging.Logger
import categorydata.CategoryDetailRequest
import categorydata.CategoryDetailResponse
import categorydata.CategoryListRequest
import categorydata.CategoryListResult
import categoryrequest.CategoryDetailExecutor
import categoryrequest.CategoryListExecutor

class CategoryViewModel : ViewModel() {
    /**
     * Only successful detail responses are ever assigned, so observers never see an error state.
     */
    val categoryLiveData: MutableLiveData<CategoryDetailResponse> by lazy { MutableLiveData<CategoryDetailResponse>() }

    private var loadJob: Job? = null
    private var detailJob: Job? = null

    fun loadCategories() {
        // Each call replaces loadJob without cancelling an earlier launch.
        loadJob = CoroutineLauncher.launch {
            Logger.d("116093 category request")
            val result = withContext(Dispatchers.IO) {
                val request = CategoryListRequest()
                CategoryListExecutor(request).execute()
            }
            Logger.d("116093 category 请求结果 ${result.isSuccess}")
            if (!result.isSuccess || result.data == null) {
                return@launch
            }
            val data = (result.data as CategoryListResult)
            // A null entries list stops here, but an empty one still proceeds with an empty id
            // list.
            val ids = data.entries?.map { it.id }
            Logger.d("116093 category list: ${ids?.size}")
            if (ids == null) {
                return@launch
            }
            // The details run as a separate job, so cancelling loadJob after this point does not
            // stop them.
            requestDetail(ids, data)
        }
    }

    private fun requestDetail(ids: List<Int>, result: CategoryListResult) {
        Logger.d("116093 category request detail")
        detailJob = CoroutineLauncher.launch {
            val data = withContext(Dispatchers.IO) {
                val request = CategoryDetailRequest().apply {
                    setIds(ids)
                    setFilter(result)
                }
                CategoryDetailExecutor(request).execute()
            }
            Logger.d("116093 category detail 请求结果 ${data.isSuccess}")
            if (!data.isSuccess || data.data == null) {
                return@launch
            }
            val list = (data.data as CategoryDetailResponse).items
            Logger.d("116093 category detail list: ${list?.size}")
            // Published even when items is null.
            categoryLiveData.value = data.data as CategoryDetailResponse
        }
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
        detailJob?.cancel()
    }
}
