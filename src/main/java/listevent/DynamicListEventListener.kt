package listevent

import callback.DynamicListCallback

/** A DynamicListCallback that names its reload onRefresh. */
interface DynamicListEventListener : DynamicListCallback {
    fun onRefresh()

    override fun refresh() = onRefresh()
}
