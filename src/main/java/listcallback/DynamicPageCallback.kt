package listcallback

import callback.DynamicListCallback

/** A DynamicListCallback that names its reload onLoadData. */
interface DynamicPageCallback : DynamicListCallback {
    fun onLoadData()

    override fun refresh() = onLoadData()
}
