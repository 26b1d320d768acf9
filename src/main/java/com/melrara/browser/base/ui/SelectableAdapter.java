/*
 * Generic RecyclerView adapter base that keeps the item list, the selected entries, edit and
 * read-only flags, and the listener references for subclasses. setData, resetSelection and
 * cancelEdit each end in notifyDataSetChanged. View holders, binding, deletion, select-all, edit
 * and save are left empty for subclasses.
 */
package com.melrara.browser.base.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import bookmark.BookmarkSelectionListener;
import bookmark.BookmarkToolbarListener;

/**
 * The selectable and deletable adapter
 *
 * @param <T> the item class
 */
public class SelectableAdapter<T> extends RecyclerView.Adapter {
    public List<T> data;
    public Context context;

    public BookmarkToolbarListener itemCallback;
    public BookmarkSelectionListener selectionListener;

    public boolean selectable;
    public boolean editMode;

    /**
     * Selected entries are stored as strings, not as positions or items.
     */
    public ArrayList<String> selected = new ArrayList<>();
    /**
     * Reported as is by getSelectionState; resetSelection sets it to 1, and cancelEdit leaves it
     * unchanged.
     */
    public int selectState;

    public boolean readOnly;
    public BookmarkToolbarListener editModeListener;

    /**
     * Clears the selection and sets selectState to 1 but keeps editMode, unlike cancelEdit.
     */
    public void resetSelection() {
        //仅仅只是重置这几个状态变量，界面的全选选择不要做变化
        selected.clear();
        selectState = 1;
        notifyDataSetChanged();
    }

    /**
     * Turns edit mode off, empties the selection, runs the onSelectionCleared hook and then
     * redraws.
     */
    public void cancelEdit(){
        editMode = false;
        selected.clear();
        onSelectionCleared();
        notifyDataSetChanged();
    }

    public int getSelectionState() {
        return selectState;
    }

    public void onEditStart() {
    }

    public void onSelectionCleared() {
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data, Context context) {
        // Keeps the caller's list object itself, so later changes to that list, such as the clear
        // in the fragment's refreshList, show through here.
        this.data = data;
        this.context = context;
        notifyDataSetChanged();

    }

    public T getItem(int position) {
        // Returns null when there is no list, and a position outside the list throws from
        // List.get.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setItemCallback(BookmarkToolbarListener itemCallback) {
        this.itemCallback = itemCallback;
    }

    public void setSelectionListener(BookmarkSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Empty here, so callback is never called and success never arrives unless a subclass
     * overrides this.
     */
    public void deleteSelected(boolean allData, DeleteCallback callback) {

    }

    public interface DeleteCallback {
        void success();
    }

    // Subclasses supply their own view holders.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Changes the title and URL of the item at pos; subclasses that can edit override it.
     */
    public void editItem(int pos, String title, String url) {
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setEditModeListener(BookmarkToolbarListener editModeListener) {
        this.editModeListener = editModeListener;
    }

    public void selectAll() {
    }

    /** Stores the items in their current order; subclasses that keep an order override it. */
    public void saveAll() {
    }
}
