package listcallback

import callback.DynamicListCallback
import com.elbebex.dynamic.list.config.DynamicPageConfig

/** A DynamicListCallback that names its reload onLoad and its config class configClass. */
interface DynamicPageListActionListener : DynamicListCallback {
    fun onLoad()

    fun configClass(): Class<out DynamicPageConfig>

    override fun refresh() = onLoad()

    override fun getConfigClass() = configClass()
}
