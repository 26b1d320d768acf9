package adapter

import android.widget.ImageView
import app.jalrivio.JalriVioImageItem
import com.elbebex.core.imageloader.WkImageLoader
import com.elbebex.dynamic.list.ui.baseadapter.BaseQuickAdapter
import com.elbebex.dynamic.list.ui.baseadapter.BaseViewHolder
import com.elbebex.tools.clean.alone.R

/**
 * The lock guide's pages: each one shows its image, from the cached copy once it is there, else
 * from its address.
 */
class RecentLockAdapter(data: List<JalriVioImageItem>) :
    BaseQuickAdapter<JalriVioImageItem, BaseViewHolder>(R.layout.item_recent_lock, data) {

    override fun convert(helper: BaseViewHolder, item: JalriVioImageItem) {
        val imageView = helper.getView<ImageView>(R.id.recentLockImage)
        WkImageLoader.loadImage(imageView.context, item.localPath ?: item.imageUrl, imageView)
    }
}
