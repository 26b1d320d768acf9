/*
 * List screen for bookmark-style items: initView finds a RecyclerView and an empty-state layout,
 * and a SelectableAdapter set by a subclass holds the data and selection. Selection and toolbar
 * events are forwarded to listeners the host installs through the setters, and are dropped when
 * none is set. Edits come back through onActivityResult and are written into the adapter by
 * position. Deletion goes through a confirm dialog, the adapter's deleteSelected and then
 * refreshList, which toggles the empty layout against the adapter's data.
 */
package com.melrara.browser.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.dialog.CustomDialog;

import java.util.List;

import app.display.ResourceUtils;
import app.display.ActivityStateUtil;

import bookmark.BookmarkDeleteListener;
import bookmark.BookmarkSelectionListener;
import bookmark.BookmarkToolbarListener;

public class BaseEditAbleFragment extends BaseFragment implements TextView.OnEditorActionListener, BookmarkSelectionListener, BookmarkToolbarListener {
    /**
     * Not assigned in this class; onEditStart, exitEditMode, showDeleteConfirm and
     * getSelectedCount use it without a null check, so it must be set before they run.
     */
    public SelectableAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public LinearLayout emptyLayout;

    public BookmarkToolbarListener callback;

    public BookmarkDeleteListener actionListener;

    public BookmarkSelectionListener listener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied, and a missing "pos" extra reads as -1 and ends here,
        // as does a missing title or url; for example, pos 3 with both strings calls editItem(3,
        // title, url).
        if (resultCode == Activity.RESULT_OK) {
            int pos = data.getIntExtra("pos", -1);
            if (pos == -1) {
                return;
            }
            String title = data.getStringExtra("title");
            String url = data.getStringExtra("url");
            if (title == null || url == null) {
                return;
            }
            adapter.editItem(pos, title, url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_view;
    }

    /**
     * Returning false leaves the editor action to the TextView's default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyLayout = view.findViewById(R.id.ll_empty);
        emptyText = view.findViewById(R.id.tv_empty);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterForContextMenu(recyclerView);
        super.onDestroy();
    }

    public void setCallback(BookmarkToolbarListener callback) {
        this.callback = callback;
    }

    public static BookmarkDeleteListener getActionListener(BaseEditAbleFragment fragment) {
        return fragment.actionListener;
    }

    public void setActionListener(BookmarkDeleteListener actionListener) {
        this.actionListener = actionListener;
    }

    public void onEditStart() {
        adapter.selectAll();
    }

    public void exitEditMode() {
        adapter.resetSelection();
    }

    public void showDeleteConfirm(int dialogTitle, int dialogContent, int confirmTxt) {
        // Skips the dialog only in edit mode with nothing selected; outside edit mode it is shown
        // whatever the selection.
        if (adapter.editMode && adapter.selected.size() <= 0) {
            return;
        }
        // The int arguments are resource ids for the title, message and confirm label, and the
        // cancel button has no listener.
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        CustomDialog.ConfirmListener listener = new CustomDialog.ConfirmListener() {
            @Override
            public void onConfirmClick(CustomDialog dialog) {
                // Closes the dialog before deleting with allData true; only when the adapter calls
                // success is the delete listener told and the list redrawn from the adapter's
                // data.
                dialog.dismiss();
                adapter.deleteSelected(true, new SelectableAdapter.DeleteCallback() {
                    @Override
                    public void success() {
                        if (getActionListener(BaseEditAbleFragment.this) != null) {
                            getActionListener(BaseEditAbleFragment.this).onItemsDeleted();
                        }
                        refreshList(adapter.getData());
                    }
                });
            }
        };
        builder.setTitle(dialogTitle)
                .setMessage(dialogContent)
                .setConfirmTextColor(ResourceUtils.getColor(R.color.red))
                .setConfirmButton(confirmTxt, listener)
                .setWindowStyle(Gravity.CENTER)
                .setCancelable(false)
                .setCancelButton(R.string.base_cancel, null).build().showDialog();
    }

    /**
     * Leaves edit mode through cancelEdit, which also clears the selection, then redraws from the
     * adapter's current data; nothing happens without an adapter.
     */
    public void deleteSelected() {
        if (adapter != null) {
            adapter.cancelEdit();
            refreshList(adapter.getData());
        }
    }

    /**
     * Returns the adapter's selection state value, not the size of selected.
     */
    public int getSelectedCount() {
        return adapter.getSelectionState();
    }

    public boolean hasItems() {
        return adapter != null && adapter.getItemCount() > 0;
    }

    public boolean isEditMode() {
        // No adapter counts as not editing.
        return adapter != null ? adapter.editMode : false;
    }

    public void setListener(BookmarkSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards to callback; with no callback set, the action is dropped.
     */
    @Override
    public void onItemAction(int menuId, String title, String url) {
        if (this.callback != null) {
            this.callback.onItemAction(menuId, title, url);
        }
    }

    @Override
    public void onSelectionChanged(int selectState, String firstSelectedTitle, String title) {
        if (this.listener != null) {
            this.listener.onSelectionChanged(selectState, firstSelectedTitle, title);
        }
    }

    @Override
    public void onEditModeEnter() {
        if (this.callback != null) {
            this.callback.onEditModeEnter();
        }
    }

    public void refreshList(List data) {
        // Does nothing when ActivityStateUtil.isValid rejects the empty layout.
        if (!ActivityStateUtil.isValid(emptyLayout)) {
            return;
        }
        // A null or empty list clears the adapter's own list in place and shows the empty layout.
        // A non-empty list is handed to the adapter, which keeps that list object, and the empty
        // layout is hidden. Without an adapter, the empty layout is shown even for a non-empty
        // list.
        if (data == null || data.size() <= 0) {
            if (adapter != null && adapter.getData() != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (adapter != null) {
            adapter.setData(data, getActivity());
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

}
