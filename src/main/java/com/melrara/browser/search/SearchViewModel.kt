/*
 * Holds one coroutine Job and cancels it when the ViewModel is cleared.
 */
package com.melrara.browser.search

import android.arch.lifecycle.ViewModel
import kotlinx.coroutines.Job

class SearchViewModel : ViewModel() {

    var job: Job? = null

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
