/*
 * Fetches search suggestions for a keyword and type, with at most one request running at a time.
 * loadSuggestions cancels any earlier job, runs the fetch on the IO dispatcher and then prepares
 * the returned set and hands it to the callback. A failure with code -100 shows the server message
 * as a toast, and any other failure gives no callback. Clearing the ViewModel cancels the running
 * job.
 */
package com.melrara.browser.searchresult

import android.arch.lifecycle.ViewModel
import android.text.TextUtils
import android.widget.Toast
import com.melrara.browser.BrowserApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import log.Logger
import service.SuggestionService
import suggest.SuggestItem
import suggest.SuggestSet
import suggest.SuggestionParams
import toast.ToastUtils
import app.browser.util.CoroutineLauncher

class SearchResultViewModel : ViewModel() {

    var job: Job? = null


    fun loadSuggestions(
        keyword: String,
        type: Int, callback: (SuggestSet?) -> Unit
    ) {
        // Cancelling first means only the latest keyword's result can reach a callback, so fast
        // typing does not deliver stale suggestions.
        job?.cancel()
        job = CoroutineLauncher.launch {
            Logger.debug("116093 search Suggestion request keyword:$keyword type:$type")
            // The blocking fetch runs on IO, and the rest of the coroutine resumes on the
            // launcher's own dispatcher.
            val result = withContext(Dispatchers.IO) {
                SuggestionService(SuggestionParams().apply {
                    this.keyword = keyword
                    this.type = type
                }).fetch()
            }
            Logger.debug("116093 search Suggestion 请求结果 " + result.isSuccess)
            if (result.isSuccess) {
                // A success with null data ends the coroutine without calling the callback.
                val data = result.data ?: return@launch
                val list: List<SuggestItem>? = data.items
                // apply changes the returned data object itself, preparing it and stamping it with
                // the requested keyword, and yields that same object.
                val suggestSet = data.apply {
                    prepare()
                    this.keyword = keyword
                }
                Logger.debug("116093 search list: ${list?.size}")
                // Deliver only while the launching scope is still active
                if (isActive) {
                    callback.invoke(suggestSet)
                }
            } else if (result.code == -100) {
                val message = result.message
                // TextUtils.isEmpty also rejects an empty message, so no blank toast is shown.
                if (message != null && !TextUtils.isEmpty(message)) {
                    ToastUtils.show(BrowserApp.getAppContext(), message, Toast.LENGTH_SHORT)
                }
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
