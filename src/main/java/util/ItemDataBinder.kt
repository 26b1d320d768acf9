package util

import android.support.v7.widget.AppCompatTextView
import android.view.View
import com.elbebex.core.dynamic.list.R
import com.elbebex.dynamic.list.ui.baseadapter.BaseViewHolder
import model.GuideItem
import vip.VipManager

/**
 * Binds what every card layout shares: the title, and the VIP lock (a VIP card whose VIP mark
 * shows, for a user who is not VIP). A view the row lacks is skipped.
 */
object ItemDataBinder {
    @JvmStatic
    fun bind(helper: BaseViewHolder, item: GuideItem) {
        helper.getView<AppCompatTextView>(R.id.titleView)?.text = item.getTitle()
        helper.getView<View>(R.id.vip_lock_view)?.visibility =
            if (item.isVip && item.isVipVisible && !VipManager.getInstance().isVip) View.VISIBLE else View.GONE
    }
}
