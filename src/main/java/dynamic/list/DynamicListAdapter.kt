/*
 * Renders a mixed list of GuideItem cards, choosing a layout per item type and binding whichever
 * views that layout contains. The init block registers built-in type-to-layout pairs plus any
 * extra pairs from an ItemConverter. convert then sets the background, subtitle, button, icon, red
 * dot, tags and carousel, testing each view for null because layouts differ. The converter's own
 * convert runs last, so it can change anything set before it. The carousel goes to ShufflingHelper
 * together with the tab tag and the click callback.
 */
package dynamic.list

import adapter.BaseMultiItemAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutCompat
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import android.widget.Button
import com.elbebex.core.dynamic.list.R
import com.elbebex.core.imageloader.WkImageLoader
import com.elbebex.dynamic.list.ui.baseadapter.BaseViewHolder
import com.elbebex.dynamic.list.view.DynamicRedView
import com.elbebex.dynamic.list.view.ScrollBarView
import listcallback.AdapterCallback
import model.GuideItem
import util.BackgroundHelper
import util.ColorHelper
import util.DensityUtils
import util.ItemDataBinder
import util.ShufflingHelper

class DynamicListAdapter(
    tabTag: String,
    data: List<GuideItem>?,
    // 外部业务类定制化itemView使用
    convertCallback: ItemConverter? = null,
    listener: AdapterCallback? = null
) :
    BaseMultiItemAdapter<GuideItem, BaseViewHolder>(data) {

    private val convertCallback: ItemConverter?
    private val defaultColorList: ColorStateList
    private val tabTag: String
    private val callback: AdapterCallback?

    // 按标题(带icon)、文字、图片、标签、轮播图的规则展示

    override fun convert(helper: BaseViewHolder, item: GuideItem) {
        // 设置卡片背景
        applyBackground(item, helper)
        ItemDataBinder.bind(helper, item)
        val subTitleView: AppCompatTextView? = helper.getView(
            R.id.subTitleView
        )
        // Highlighted items show the subtitle in the red colour, all others in the 999999 grey.
        if (subTitleView != null) {
            subTitleView.setText(item.getSubTitle())
            subTitleView.setTextColor(
                subTitleView.getContext().getResources().getColor(
                    if (item.isHighlight()) R.color.dynamic_red_bg else R.color.dynamic_color_999999
                )
            )
        }
        val buttonId: Int = R.id.buttonView
        val buttonView: Button? = helper.getView(buttonId)
        if (buttonView != null) {
            buttonView.setText(item.getButtonText())
        }
        helper.addOnClickListener(buttonId)

        val iconView: AppCompatImageView? = helper.getView(R.id.iconView)
        if (iconView != null) {
            WkImageLoader.loadImage(
                mContext,
                item.getIconUrl(), iconView
            )
        }

        // 图片类型特殊处理
        if (item.getItemType() == 131) {
            val miniPadding: Int = DensityUtils.dp2px(mContext, 10)
            // Even indexes get 10 dp of left padding and odd indexes 10 dp on the right, so
            // neighbouring picture cards are padded on opposite sides; example: index 4 pads left,
            // index 5 pads right.
            if (item.getIndex() % 2 == 0) {
                helper.itemView.setPadding(miniPadding, 0, 0, 0)
            } else {
                helper.itemView.setPadding(0, 0, miniPadding, 0)
            }
        }

        // 红点处理
        val idStr = item.getId()
        if (idStr != null) {
            // The id must be numeric text, since toInt throws on anything else; items without an
            // id skip the red dot.
            val id = idStr.toInt()
            val redView: DynamicRedView? = helper.getView(R.id.redView)
            if (redView != null) {
                redView.show(tabTag, id, item.getRedDotType(), item.getRedDotText(), item.getRedDotTime())
            }
        }

        // 标签
        val tagsLayout: LinearLayoutCompat? = helper.getView(R.id.tagsLayout)
        if (tagsLayout != null) {
            addTagViews(item, tagsLayout, helper)
        }

        // 轮播图特殊处理
        val recyclerview: RecyclerView? = helper.getView(R.id.shufflingRecyclerview)
        if (recyclerview != null) {
            val childList: List<GuideItem>? = item.getChildList()
            ShufflingHelper.setup(
                tabTag,
                helper.itemView,
                recyclerview,
                childList,
                item.getShufflingMode(),
                item.getIconStyle(),
                callback
            )

            // 滚动条处理
            val scrollBarView: ScrollBarView? = helper.getView(R.id.scrollBarView)
            if (scrollBarView != null) {
                scrollBarView.bindRecyclerView(recyclerview)
                // Shown only for more than 3 children with a shuffling mode of 0 or less, and
                // INVISIBLE rather than GONE keeps its space; example: 4 children with mode 0 show
                // it, 4 children with mode 1 hide it.
                scrollBarView.setVisibility(
                    if (!(childList == null || childList.isEmpty()) && childList.size > 3 && item.getShufflingMode() <= 0) View.VISIBLE else View.INVISIBLE
                )
            }
        }

        // 外部业务类定制化itemView
        if (convertCallback != null) {
            // Runs after all built-in binding, so whatever it sets wins over the defaults above.
            convertCallback.convert(helper, item)
        }
    }

    /**
     * Builds one text view per tag in code: 12 sp text, 4 dp side and 2 dp vertical padding, and a
     * 6 dp start margin on every tag after the first; example: three tags get margins 0, 6 and 6
     * dp.
     */
    private fun addTagViews(item: GuideItem, tagsLayout: LinearLayoutCompat, helper: BaseViewHolder) {
        val tagsList: List<String>? = item.getTags()
        val tagTextColor: Int = mContext.getResources()
            .getColor(R.color.dynamic_color_999999)
        // Old tag views are removed first, so an item without tags shows none.
        tagsLayout.removeAllViews()
        if (tagsList != null && !tagsList.isEmpty()) {
            for ((i, name) in tagsList.withIndex()) {
                val miniPadding: Int = DensityUtils.dp2px(helper.itemView.getContext(), 2)
                val tagView = AppCompatTextView(helper.itemView.getContext())
                val params = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                if (i == 0) {
                    params.setMarginStart(0)
                } else {
                    params.setMarginStart(miniPadding * 3)
                }
                tagView.setBackgroundResource(R.drawable.dynamic_tag_radius_bg)
                tagView.setTextColor(tagTextColor)
                tagView.setPadding(
                    miniPadding * 2,
                    miniPadding,
                    miniPadding * 2,
                    miniPadding
                )
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                tagView.setText(name)
                tagsLayout.addView(tagView)
                // Applied after addView, so these wrap-content params replace whatever params
                // addView assigned.
                tagView.setLayoutParams(params)
            }
        }
    }

    /**
     * 卡片背景色及背景样式
     */
    private fun applyBackground(item: GuideItem, helper: BaseViewHolder) {
        // 分割线不设置背景
        if (item.getItemType() == 1000) {
            return
        }
        // 背景色 标题默认为白色
        val currentColor =
            if (item.getItemType() == 0) ColorStateList
                .valueOf(Color.WHITE) else defaultColorList
        // 卡片背景样式
        val radiusArray = item.getRadiusArray()
        // Corner radii are used only when exactly four values are given, passed in order to
        // setCornersBackground; any other size, or none, gives square corners through a 0 radius.
        if (radiusArray != null && radiusArray.size == 4) {
            BackgroundHelper.setCornersBackground(
                helper.itemView, currentColor,
                radiusArray[0],
                radiusArray[1],
                radiusArray[2],
                radiusArray[3]
            )
        } else {
            BackgroundHelper.setRoundBackground(
                helper.itemView, currentColor,
                0f
            )
        }
    }

    init {
        // 空布局
        addItemType(-1, R.layout.dynamic_item_empty)
        // 标题样式
        addItemType(0, R.layout.dynamic_item_title)
        // 单条数据
        addItemType(
            12,
            R.layout.dynamic_item_card_line_one
        )
        // 单条数据
        addItemType(
            13,
            R.layout.dynamic_item_card_line_two
        )
        // 单条数据，图片
        addItemType(
            131,
            R.layout.dynamic_item_card_line_two_pic
        )
        // 单条数据，包含标签
        addItemType(14, R.layout.dynamic_item_card_line_tag)
        // 轮播图
        addItemType(
            15,
            R.layout.dynamic_item_card_shuffling
        )
        // 分割线
        addItemType(1000, R.layout.dynamic_item_divider)
        // 回调中绑定layout类型及布局
        this.convertCallback = convertCallback
        if (convertCallback != null) {
            // Converter pairs are added after the built-in ones; a null or empty mapping list adds
            // nothing.
            val itemLayouts = convertCallback.getLayoutMappings()
            if (itemLayouts != null && !itemLayouts.isEmpty()) {
                for (pair in itemLayouts) {
                    addItemType(pair.first, pair.second)
                }
            }
        }
        // Read once here and shared by every card that is not a title.
        this.defaultColorList = ColorHelper.getDefaultColorList()
        this.tabTag = tabTag
        this.callback = listener
    }
}
