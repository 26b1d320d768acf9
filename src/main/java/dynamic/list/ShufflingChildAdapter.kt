/*
 * Binds the children of one carousel card, each forced to the width passed in, with a title, icon,
 * red dot and VIP lock. Only item type 15 is registered, using the larger layout when iconStyle is
 * 1; iconStyle is used only at construction.
 */
package dynamic.list

import adapter.BaseMultiItemAdapter
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.view.ViewGroup
import com.elbebex.core.dynamic.list.R
import com.elbebex.core.imageloader.WkImageLoader
import com.elbebex.dynamic.list.ui.baseadapter.BaseViewHolder
import com.elbebex.dynamic.list.view.DynamicRedView
import model.GuideItem
import vip.VipManager

class ShufflingChildAdapter(
    private val tabTag: String,
    data: List<GuideItem>?,
    private val itemWidth: Int,
    iconStyle: Int
) : BaseMultiItemAdapter<GuideItem, BaseViewHolder>(data) {
    override fun convert(helper: BaseViewHolder, item: GuideItem) {
        val titleView: AppCompatTextView? = helper.getView(R.id.titleView)
        val view: View = helper.itemView
        val lp: ViewGroup.LayoutParams = view.getLayoutParams()
        // Set on the existing params at every bind, so recycled views also get itemWidth.
        lp.width = itemWidth
        view.setLayoutParams(lp)


        val vipView = helper.getView<View>(R.id.vip_lock_view)
        if (vipView != null) {
            // The lock shows only for VIP items while the current user is not VIP; otherwise it is
            // GONE.
            vipView.visibility =
                if (item.isVip && !VipManager.getInstance().isVip) View.VISIBLE else View.GONE
        }



        if (titleView != null) {
            titleView.text = item.getTitle()
        }
        val idStr = item.getId()
        if (idStr != null) {
            // The id must be numeric text, since toInt throws otherwise; items without an id leave
            // the red dot untouched.
            val id = idStr.toInt()
            val redView = helper.getView<DynamicRedView>(R.id.redView)
            if (redView != null) {
                redView.show(tabTag, id, item.getRedDotType(), item.getRedDotText(), item.getRedDotTime())
            }
        }
        // Highlighted titles use the red colour, others the 333333 grey.
        val colorRes =
            if (item.isHighlight()) R.color.dynamic_red_bg else R.color.dynamic_color_333333

        if (titleView != null) {
            titleView.setTextColor(helper.itemView.getContext().getResources().getColor(colorRes))
        }

        //图片icon
        val iconView = helper.getView<AppCompatImageView>(R.id.iconView)
        if (iconView != null) {
            WkImageLoader.loadImage(
                mContext,
                item.getIconUrl(), iconView
            )
        }
    }

    init {
        // 轮播图子项
        if (iconStyle == 1) {
            addItemType(15, R.layout.dynamic_item_child_big_shuffling)
        } else {
            addItemType(15, R.layout.dynamic_item_child_shuffling)
        }
    }
}
