package xj0

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelStore

/**
 * The view model of the class from the store that storeProducer gives, made on first use with the
 * store's default factory and then kept.
 */
class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: Class<VM>,
    private val storeProducer: () -> ViewModelStore
) : Lazy<VM?> {
    private var cached: VM? = null

    override val value: VM?
        get() {
            val model = cached
            if (model != null) {
                return model
            }
            return ViewModelProvider(storeProducer(), ViewModelProvider.NewInstanceFactory())
                .get(viewModelClass).also { cached = it }
        }

    override fun isInitialized(): Boolean = cached != null
}
