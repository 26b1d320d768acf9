package listfactory

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import callback.DynamicListCallback

/** Builds a page's DynamicListViewModel (or any view model taking its callback) with the callback. */
class DynamicListViewModelFactory(private val callback: DynamicListCallback) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(DynamicListCallback::class.java).newInstance(callback)
    }
}
