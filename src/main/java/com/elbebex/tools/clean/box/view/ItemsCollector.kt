/*
 * Receives each page emission from the view model's flow and replaces the fragment's items with
 * the new list. Before that it resets the report flag on every item and child, then hands the list
 * to the adapter so exposure events can fire again.
 */
package com.elbebex.tools.clean.box.view

import kotlinx.coroutines.flow.FlowCollector
import listmodel.GuideItem
import listmodel.PageInfo

internal class ItemsCollector(val fragment: ToolsBoxFragment) :
    FlowCollector<Pair<PageInfo?, java.util.ArrayList<GuideItem>?>?> {
    override suspend fun emit(value: Pair<PageInfo?, ArrayList<GuideItem>?>?) {
        // Cleared first, so a null pair, a null list or an empty list leaves the page empty.
        fragment.items.clear()
        value?.second?.let {
            if (it.isNotEmpty()) {
                val newItems =
                    it.map { item ->
                        if (item.getChildren() != null) {
                            item.getChildren()?.forEach { child ->
                                child.setHasReport(false)
                            }
                        }
                        item.setHasReport(false)
                        item
                    }

                fragment.items.addAll(newItems)
            }
        }

        //为了处理数据更新视图
        fragment.adapter?.setNewData(fragment.items)
    }
}
