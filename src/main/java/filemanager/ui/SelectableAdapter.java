/*
 * Adds multi-select to HeaderFooterAdapter. It keeps its own item list items2, mirrors it into the
 * parent's list through replaceData, and tracks the selected items plus a state of none, some or
 * all. A long click on a row enters selection mode and selects that row; after that, clicks toggle
 * rows, while outside selection mode clicks go to the item listener. Each selection change
 * recomputes the state and reports it to the status listener, along with a count and size from
 * buildSummary.
 */
package filemanager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.callback.ErrorCallback;
import app.callback.UpdateCallback;
import com.elbebex.filemanager.bean.FileInfo;
import holder.HolderSupport;
import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选择集合适配器
 */
public class SelectableAdapter<T> extends HeaderFooterAdapter {

    //条目集合
    public List<T> items2 = new ArrayList<>();

    //已选条目集合
    public List<T> selectedItems = new ArrayList<>();

    //选择状态：0 未选，1 部分选中，2 全选
    public int selectionState;

    //是否处于可选模式
    public boolean selectionMode;

    //监听条目选择变化
    public ErrorCallback statusListener;

    /**
     * Receives row clicks only while selection mode is off.
     */
    public ItemClickListener itemListener;

    /**
     * Called once when a long click switches selection mode on, before the first item is selected.
     */
    public UpdateCallback selectionListener;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Returns null here; subclasses such as AlbumListAdapter override it to supply row
        // holders.
        return null;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder h, int position) {
        // Only rows whose holder is a HolderSupport get a checkbox and click handling. The
        // position is already a content index, and it is valid for items2 because replaceData
        // keeps the parent list a copy of it.
        if (h instanceof HolderSupport) {
            T item = getItem(position);
            HolderSupport holder = (HolderSupport) h;
            holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            holder.checkBox.setChecked(selectedItems.contains(item));
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns false once selection mode is on, so the long click is left unhandled
                    // and only ordinary clicks toggle rows.
                    if (!selectionMode) {
                        if (selectionListener != null) {
                            selectionListener.onUpdate();
                        }
                        selectionMode = true;
                        toggleSelection(item);
                        notifyDataSetChanged();
                        return true;
                    }
                    return false;
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionMode) {
                        toggleSelection(item);
                        notifyDataSetChanged();
                    } else if (itemListener != null) {
                        itemListener.onItemClick(item);
                    }
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    public T getItem(int position) {
        if (items2 == null) {
            return null;
        }
        return items2.get(position);
    }

    /**
     * 通知子类监听已选中条目变化
     * @param state 变化后的状态
     * @param selectionCount 已选条目总数
     * @param selectionSize 已选条目总大小
     */
    public void onSelectionChanged(int state, String selectionCount, String selectionSize) {

    }

    /**
     * 通知子类构造条目总数与总大小
     * @param items 条目实例
     * @return 返回条目总数与总大小，无则为null
     */
    public String[] buildSummary(final List<T> items) {
        return null;
    }

    /**
     * 清空选择状态
     */
    public void clearSelection() {
        selectedItems.clear();
        // The value set here is immediately recomputed from the now empty selection by
        // updateSelectionState.
        selectionState = 1;
        updateSelectionState();
        notifyDataSetChanged();
    }

    /**
     * 全选条目
     */
    public  void selectAll() {
        selectedItems.clear();
        selectedItems.addAll(items2);
        selectionState = 2;
        updateSelectionState();
        notifyDataSetChanged();
    }

    /**
     * 退出选择模式，清空已选条目
     */
    public void exitSelectionMode() {
        // Neither refreshes rows nor notifies the status listener, so checkboxes stay visible
        // until the rows are next bound.
        selectionMode = false;
        selectedItems.clear();
    }

    /**
     * 从原条目中移除指定条目
     * @param removeItems 待移除的条目集合
     */
    public void removeItems(final List<T> removeItems) {
        if (removeItems != null) {
            // removeAll drops every equal element, so duplicates of a removed item go too; the
            // selection list is left unchanged.
            items2.removeAll(removeItems);
        }
        replaceData(items2);
    }

    public int getSelectionState() {
        return selectionState;
    }

    /**
     * 获取已选中的条目集合实例
     */
    public List getSelectedItems() {
        return selectedItems;
    }

    /**
     * 获取条目实例
     */
    public List<T> getItems() {
        return items2;
    }

    /**
     * 替换条目实例
     * @param items
     */
    public void replaceItems(final List<T> items) {
        //先清空原有数据，再添加新数据
        items2.clear();
        if (items != null && items.size() > 0) {
            items2.addAll(items);
        }
        replaceData(items2);
    }

    /**
     * 追加条目
     * @param items
     */
    public void appendItems(List<T> items) {
        items2.addAll(items);
        // Both item mutators finish with replaceData, which copies items2 into the parent list and
        // refreshes the whole view.
        replaceData(items2);
    }

    /**
     * 根据已选条目重新计算选择状态并通知监听器
     */
    public void updateSelectionState() {
        int selectedCount = selectedItems.size();
        // Example: 2 of 5 selected gives state 1, 5 of 5 gives 2, and none selected among existing
        // items gives 0.
        if (selectedCount >= items2.size()) {
            selectionState = 2;
        } else if (selectedCount > 0) {
            selectionState = 1;
        } else {
            selectionState = 0;
        }
        if (statusListener != null) {
            // The summary is built only when a listener exists; a null summary is reported as
            // empty count and size strings.
            String[] summary = buildSummary(selectedItems);
            String selectionCount = "";
            String selectionSize = "";
            if (summary != null) {
                selectionCount =  summary[0];
                selectionSize = summary[1];
            }
            statusListener.onError(selectionState,selectionCount, selectionSize);
        }
    }

    /**
     * Toggle item selected status
     * @param item
     */
    public void toggleSelection(T item) {
        // Membership is decided by equals, so two equal items share one selection entry.
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        updateSelectionState();
    }

    /**
     * 设置已选条目变化监听
     * @param statusListener
     */
    public void setStatusListener(ErrorCallback statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * 设置监听条目点击
     * @param itemListener
     */
    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * 设置进入选择模式监听器
     * @param selectionListener
     */
    public void setSelectionListener(UpdateCallback selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * @return 获取选择的条目
     */
    public List<FileInfo> getFileList() {
        return null;
    }

    /**
     * @return 获取选择的条目path路径列表
     */
    public List<String> getFilePaths() {
        return null;
    }
}
