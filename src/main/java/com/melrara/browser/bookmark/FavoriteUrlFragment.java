/*
 * Lists the bookmarks and folders of one folder, or of the root when parentFolder is null, through
 * a BookmarkAdapter. initView creates and wires the adapter and, unless readOnly, attaches
 * drag-to-reorder. onActivityCreated then loads the list on a background task and passes it to
 * refreshList. Selection checks, the parent id and folder moves are delegated to the adapter, and
 * event 1250, which the adapter posts after a move, triggers a reload.
 */
package com.melrara.browser.bookmark;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.melrara.browser.BrowserApp;
import com.melrara.browser.R;
import com.melrara.browser.base.db.BookmarkItem;
import com.melrara.browser.base.ui.BaseEditAbleFragment;
import com.elbebex.filemanager.eventbus.EventInfo;

import java.util.Collections;
import java.util.List;

import app.browser.util.NetworkUtil;
import wx.TaskExecutor;
import browser.db.BookmarkDao;

public class FavoriteUrlFragment extends BaseEditAbleFragment {

    /**
     * Must be set before initView runs, since it chooses the empty text, the adapter's read-only
     * flag and whether dragging is attached.
     */
    public boolean readOnly;
    public BookmarkItem parentFolder = null;
    public List<BookmarkItem> bookmarks = null;

    @Override
    public void showDeleteConfirm(int titleRes, int iconRes, int btnTxtRes) {
        // The dialog title follows the mix of selected kinds: folders only, bookmarks only, or
        // both. When neither kind is selected, the caller's title is kept.
        if (hasFolderSelected() && !hasBookmarkSelected()) {
            titleRes = R.string.delete_bookmark_folder_tips;
        } else if (!hasFolderSelected() && hasBookmarkSelected()) {
            titleRes = R.string.delete_favorite_item_tips;
        } else if (hasFolderSelected() && hasBookmarkSelected()) {
            titleRes = R.string.delete_bookmark_url_folder_tips;
        }
        super.showDeleteConfirm(titleRes, iconRes, btnTxtRes);
    }

    public long getParentId() {
        return adapter != null ? ((BookmarkAdapter) adapter).getParentUuid() : 0L;
    }

    public boolean hasBookmarkSelected() {
        return adapter != null && ((BookmarkAdapter) adapter).hasBookmarkSelected();
    }

    public boolean hasFolderSelected() {
        return adapter != null && ((BookmarkAdapter) adapter).hasFolderSelected();
    }

    public final void loadBookmarks() {
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskCallback<List<BookmarkItem>>() {
            @Override
            public List<BookmarkItem> call() {
                // Locking on the class object makes loads from any instance of this fragment run
                // their DAO reads one at a time.
                synchronized (FavoriteUrlFragment.class) {
                    if (parentFolder == null) {
                        return BookmarkDao.getInstance().listRootChildren();
                    } else {
                        return BookmarkDao.getInstance().listChildren(parentFolder.getUuid());
                    }
                }
            }

            @Override
            public void onResult(List<BookmarkItem> result) {
                super.onResult(result);
                refreshList(result);
            }
        });
    }

    public void moveSelectedToFolder(long parentUUID) {
        if (adapter != null) {
            ((BookmarkAdapter) adapter).moveToFolder(parentUUID);
        }
    }

    public final void reloadBookmarks(boolean isOpenPage) {
        loadBookmarks();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        reloadBookmarks(readOnly);
    }

    @Override
    public void onEvent(EventInfo eventInfo) {
        super.onEvent(eventInfo);
        switch (eventInfo.getId()) {
            case 1250:
                reloadBookmarks(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // A read-only list shows a loading or network-error message depending on connectivity; an
        // editable one shows the no-URL message.
        if (readOnly) {
            if (NetworkUtil.isNetworkAvailable((BrowserApp.getAppContext()))) {
                emptyText.setText(R.string.net_loading);
            } else {
                emptyText.setText(R.string.net_error);
            }
        } else {
            emptyText.setText(R.string.no_net_url);
        }
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new BookmarkAdapter();
        adapter.setReadOnly(readOnly);
        adapter.setSelectionListener(this);
        adapter.setEditModeListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Read-only lists return here and get no drag handling.
        if(readOnly) return ;

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Dragging is vertical only and works only under a LinearLayoutManager. Swipe
                // flags are zero, so rows cannot be swiped away.
                int dragFlags;
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                } else {
                    dragFlags = 0;
                }
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                List<BookmarkItem> data = adapter.getData();
                // The dragged row moves by adjacent swaps, so each row in between shifts by one.
                // For example, moving from 1 to 3 swaps 1 with 2 and then 2 with 3, which leaves
                // the old rows 2 and 3 at positions 1 and 2.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i ++) {
                        swapItems(i, i + 1, data);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i --) {
                        swapItems(i, i - 1, data);
                    }
                }
                // One move notification covers the whole chain of swaps because the adapter's list
                // has already been reordered in place.
                recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
                // the swapped order (createAt) is stored
                adapter.saveAll();
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            // Swaps the creation times too, so the new order survives a reload
            private void swapItems(int fromPosition, int toPosition, final List<BookmarkItem> data) {
                BookmarkItem fromM = data.get(fromPosition);
                BookmarkItem toM = data.get(toPosition);
                long fromMT = fromM.getCreateAt();
                long toMT = toM.getCreateAt();
                fromM.setCreateAt(toMT);
                toM.setCreateAt(fromMT);

                Collections.swap(data, fromPosition, toPosition);
            }
        });

        itemTouchHelper.attachToRecyclerView(recyclerView);

    }

}
