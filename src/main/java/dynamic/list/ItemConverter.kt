/*
 * Hook for outside code to add item types and layouts to DynamicListAdapter and to bind them last.
 */
package dynamic.list

import com.elbebex.dynamic.list.ui.baseadapter.BaseViewHolder
import model.GuideItem

interface ItemConverter {
    // 绑定view数据
    fun convert(helper: BaseViewHolder, item: GuideItem)

    // 布局类型及layout映射：key->itemType； value->layout
    fun getLayoutMappings(): List<Pair<Int, Int>>?
}
