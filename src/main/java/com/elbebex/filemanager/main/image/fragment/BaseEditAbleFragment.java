/*
 * A reusable list screen that pages content from a ContentLoader into a RecyclerView with a
 * selectable adapter, a header and a load-more footer. initViews builds the views and adapter, and
 * loadData requests a page using the last shown item as the cursor. Binding the footer requests
 * the next page when isAutoLoad allows it. The loading flag keeps one request in flight, and
 * loadComplete stops paging once a page comes back empty. Selection and deletion go through the
 * adapter, while errors, updates and post-delete notices are passed on to listeners set from
 * outside. Subclasses change the adapter, layout manager, paging mode and click handling by
 * overriding the factory and hook methods.
 */
package com.elbebex.filemanager.main.image.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ErrorCallback;
import app.callback.ReadyCallback;
import app.callback.UpdateCallback;
import app.media.ResourceUtils;

import listener.ItemClickListener;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.main.base.BaseFragment;
import com.elbebex.filemanager.main.image.ui.SpringScrollRecyclerView;
import com.elbebex.filemanager.main.utils.CommonUtils;
import com.elbebex.filemanager.views.CustomDialog;
import com.elbebex.tools.filemanager.R;

import filemanager.ui.HeaderFooterAdapter;
import filemanager.ui.SelectableAdapter;

import java.util.List;

import photo.ContentLoader;
import photo.LoadCallback;

public class BaseEditAbleFragment<T> extends BaseFragment implements TextView.OnEditorActionListener, UpdateCallback,
        ErrorCallback, ItemClickListener<T> {
    /**
     * Supplies pages and carries out deletions; while it is null, loadData does nothing.
     */
    public ContentLoader loader;
    public ErrorCallback actionListener;
    public ReadyCallback selectionListener;
    public UpdateCallback editListener;
    public SelectableAdapter adapter;
    public LinearLayout emptyLayout;
    public SpringScrollRecyclerView recyclerView;
    public TextView emptyText;
    /**
     * True while a loadPage request is outstanding, so overlapping triggers from the footer, view
     * creation and visibility changes are dropped.
     */
    public boolean loading;
    /**
     * Set once a page comes back empty, or after the single non-paged load; after that, loadData
     * runs again only if the adapter list is empty.
     */
    public boolean loadComplete;

    public RecyclerView.LayoutManager layoutManager;

    public void showDeleteDialog() {
        // In selection mode with nothing picked there is nothing to delete, so no dialog appears;
        // outside selection mode the dialog still opens.
        if (adapter.selectionMode && adapter.selectedItems.size() <= 0) {
            return;
        }
        // String ids for the title, the message and the confirm button, in that order.
        int[] deleteTipsIds = getDeleteTips();
        new CustomDialog.Builder(getContext()).setTitleText(deleteTipsIds[0])
                .setMessage(deleteTipsIds[1])
                .setConfirmTextColor(ResourceUtils.getColor(R.color.red))
                .setConfirmButton(deleteTipsIds[2], new CustomDialog.ConfirmClickListener() {
                    @Override
                    public void onConfirmClick(CustomDialog dialog) {
                        dialog.dismiss();
                        /**
                         * delete items
                         */
                        loader.deleteItems(adapter.getSelectedItems());
                        if (selectionListener != null) {
                            selectionListener.onReady();
                        }
                    }
                })
                .setContentHeight(17)
                .setDismissable(false)
                .setCancelButton(R.string.base_cancel, null)
                .getDialog().showInContext();
    }

    /**
     * Leaves selection mode, redraws every row and then re-checks whether the empty placeholder
     * should show.
     */
    public void clearAndRefresh() {
        adapter.exitSelectionMode();
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public SelectableAdapter createAdapter() {
        return new SelectableAdapter();
    }

    public int getSelectedCount() {
        return adapter.getSelectionState();
    }

    public List<FileInfo> getSelectedFiles() {
        return adapter.getFileList();
    }

    public List<String> getSelectedPaths() {
        return adapter.getFilePaths();
    }

    public final int[] getDeleteTips() {
        return new int[]{R.string.file_manager_delete_files_tips_title,
                R.string.file_manager_delete_files_tips_content,
                R.string.file_manager_delete_files_tips_confirm_button };
    }

    public boolean isEditMode() {
        // Returns false before initViews has created the adapter.
        return adapter != null ? adapter.selectionMode : false;
    }

    public void loadData() {
        List myList = (adapter == null) ? null : adapter.getItems();
        if (loader != null && !loading) {
            // Loads again only while more pages may exist, or when the list is empty even though
            // loading had completed, as after a list is cleared.
            if (!loadComplete || myList == null || myList.size() <= 0) {
                Object lastItem = null;
                // The last adapter item is the paging cursor, and an empty list passes null for
                // the first page; for example, with 20 items the one at index 19 is passed.
                if (myList != null && myList.size() > 0) {
                    lastItem = myList.get(myList.size() - 1);
                }
                // Set before the asynchronous call, so a second trigger arriving in the meantime
                // is ignored.
                loading = true;
                loader.loadPage(lastItem, new LoadCallback<T>() {
                    @Override
                    public void onLoaded(List<T> data) {
                        // With no adapter to fill, the flag is still cleared so that a later load
                        // can start.
                        if (adapter == null) {
                            loading = false;
                            return;
                        }
                        // In paged mode, a non-empty page is appended; a null or empty page ends
                        // paging and hides the footer, so binding it no longer asks for more.
                        if (isAutoLoad()) {
                            if (data != null && data.size() > 0) {
                                adapter.appendItems(data);
                            } else {
                                loadComplete = true;
                                adapter.hideFooter(true);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // In single-shot mode the result replaces the whole list and paging
                            // ends at once.
                            loadComplete = true;
                            adapter.hideFooter(true);
                            adapter.notifyDataSetChanged();
                            adapter.replaceItems(data);
                        }
                        updateEmptyView();
                        // Cleared last, so a new request can start only after this page has been
                        // applied.
                        loading = false;
                    }
                });
            }
        }
    }

    /**
     * Subclasses return false to load everything in a single call, with no further pages.
     */
    public boolean isAutoLoad() {
        return true;
    }

    /**
     * Called each time the footer row is bound, which is what drives paging while scrolling.
     */
    public void loadMoreIfAllowed() {
        if (isAutoLoad()) {
            loadData();
        }
    }

    public void setLoader(ContentLoader loader) {
        this.loader = loader;
    }

    public void setActionListener(ErrorCallback actionListener) {
        this.actionListener = actionListener;
    }

    public void setSelectionListener(ReadyCallback selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setEditListener(UpdateCallback editListener) {
        this.editListener = editListener;
    }

    @Override
    public void onUpdate() {
        if (this.editListener != null) {
            this.editListener.onUpdate();
        }
    }

    public void updateEmptyView() {
        // Shows the placeholder only when the adapter holds no items; nothing changes when
        // CommonUtils.isViewAlive rejects the layout.
        if (CommonUtils.isViewAlive(emptyLayout)) {
            if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                emptyLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg, String errorTitle) {
        if (this.actionListener != null) {
            this.actionListener.onError(errorCode, errorMsg, errorTitle);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A result is applied only if it carries a position together with both title and url
            // extras; otherwise it is ignored.
            int index = data.getIntExtra("pos", -1);
            if (index != -1) {
                String title = data.getStringExtra("title");
                String imgUrl = data.getStringExtra("url");
                if (title == null || imgUrl == null) {
                    return;
                }
                adapter.onSelectionChanged(index, title, imgUrl);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes the list's context-menu registration from the activity before the fragment is
        // destroyed.
        getActivity().unregisterForContextMenu(recyclerView);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested as soon as the view exists.
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_editable_list_view;
    }

    @Override
    public void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);

        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty);
        emptyText = (TextView) view.findViewById(R.id.tv_empty);
        emptyText.setText(R.string.favorite_history_empty_history);

        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        // createAdapter is the subclass hook, and the fragment registers itself for the adapter's
        // selection, status and item-click callbacks.
        adapter = createAdapter();
        adapter.setSelectionListener(this);
        adapter.setStatusListener(this);
        adapter.setItemListener(this);

        layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The footer is the load-more trigger: each bind requests the next page when paging is
        // allowed.
        adapter.setFooterProvider(new HeaderFooterAdapter.FooterProvider() {
            @Override
            public void bindFooter(View footerView) {
                loadMoreIfAllowed();
            }

            @Override
            public View createFooter(ViewGroup parent) {
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_load_more, null, false);
            }
        });

        // The header reuses the load-more layout, and the same view is given to both the adapter
        // and the recycler view.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_load_more,
                null, false);
        adapter.setHeaderView(headerView);
        recyclerView.setHeaderView(headerView);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        // Subclasses override this to use a different layout, such as a grid.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible with no items, or before the adapter exists, triggers a load; the
        // checks inside loadData still block duplicate or loader-less requests.
        if (isVisibleToUser && (adapter == null || adapter.getItemCount() <= 0)) {
            loadData();
        }
    }

    @Override
    public void onItemClick(T data) {

    }

    public void startEdit() {
        // Entering edit mode selects every item at once.
        adapter.selectAll();
    }

    public void stopEdit() {
        // Leaving edit mode clears the whole selection.
        adapter.clearSelection();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}
