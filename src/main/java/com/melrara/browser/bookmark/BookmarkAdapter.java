/*
 * Shows bookmark items and folders in a RecyclerView and keeps a multi-selection over them in the
 * inherited selected set, keyed by the string form of each item's id. In edit mode a tap toggles
 * selection and the edit icon opens an edit screen. Otherwise a tap opens a bookmark's URL or
 * posts the folder as event data, and a long press switches into edit mode. Moves, deletes, edits
 * and reorder saves resolve the selected ids back to items in data and write them through
 * BookmarkDao. Moves and deletes finish in a TaskExecutor callback that posts an event and then
 * shows a toast or calls the delete callback.
 */
package com.melrara.browser.bookmark;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.db.BookmarkItem;
import com.melrara.browser.base.ui.SelectableAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import iy.BrowserLauncher;
import app.browser.util.EventDispatcher;
import wx.TaskExecutor;
import app.display.ResUtil;
import app.util4.ToastUtil;
import browser.db.BookmarkDao;
import bookmark.BookmarkSelectionListener;

public class BookmarkAdapter extends SelectableAdapter<BookmarkItem> {

    /**
     * Reports whether any selected id belongs to a non-folder item. Each id is matched to its
     * first item in data, and the break then moves on to the next id. For example, with selected
     * ids {7, 9} where 7 is a folder and 9 a bookmark, id 7 breaks out and id 9 returns true.
     * Returns false when the selection is empty or data is null or empty.
     */
    public boolean hasBookmarkSelected() {
        if (selected.size() > 0) {
            if (data != null && data.size() > 0) {
                for (String id : selected) {
                    for (BookmarkItem item : data) {
                        if (item != null && String.valueOf(item.getId()).equals(id)) {
                            if (!item.isFolder()) {
                                return true;
                            }
                            break;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Mirrors hasBookmarkSelected, returning true as soon as one selected id resolves to a folder.
     */
    public boolean hasFolderSelected() {
        if (selected.size() > 0) {
            if (data != null && data.size() > 0) {
                for (String id : selected) {
                    for (BookmarkItem item : data) {
                        if (item != null && String.valueOf(item.getId()).equals(id)) {
                            if (item.isFolder()) {
                                return true;
                            }
                            break;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void moveToFolder(long parentUuid) {
        // A zero parent id is treated as having no target, so nothing is moved. getParentUuid also
        // returns zero for an empty list.
        if (parentUuid == 0L) {
            return;
        }
        moveSelectedItems(parentUuid);
    }

    public void toggleSelection(BookmarkItem item) {
        if (selected.contains(String.valueOf(item.getId()))) {
            selected.remove(String.valueOf(item.getId()));
        } else {
            selected.add(String.valueOf(item.getId()));
        }
        // The state compares the selection size with the current data size. For example, with 3
        // items, selecting one gives size 1 and state 1, and selecting all three gives state 2.
        int size = selected.size();
        // 2: all items selected, 1: some selected, 0: none selected
        if (size == data.size()) {
            selectState = 2;
        } else if (size > 0) {
            selectState = 1;
        } else {
            selectState = 0;
        }
        BookmarkSelectionListener listener = this.selectionListener;
        if (listener != null) {
            // The listener receives only the new state; the other two arguments are always null
            // here.
            listener.onSelectionChanged(selectState, null, null);
        }
        // A full rebind lets every row's checkbox pick up the changed selection.
        notifyDataSetChanged();
    }

    public final void moveSelectedItems(final long parentUuid) {
        // The items are collected before the task runs, so the move applies to the selection at
        // call time. The inner loop has no break, so every data item sharing a selected id is
        // included.
        final List<BookmarkItem> items = new ArrayList<>();
        if (selected.size() > 0) {
            if (data != null && data.size() > 0) {
                for (String id : selected) {
                    for (BookmarkItem item : data) {
                        if (item != null && String.valueOf(item.getId()).equals(id)) {
                            items.add(item);
                        }
                    }
                }
            }
        }
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskCallback<Boolean>() {
            @Override
            public Boolean call() {
                return Boolean.TRUE;
            }

            @Override
            public void onResult(Boolean result) {
                super.onResult(result);
                // Each collected item gets the new parent id and is written back one at a time.
                // Event 1250 is the one FavoriteUrlFragment listens for to reload its list.
                if (result) {
                    for (int i = 0; i < items.size(); i++) {
                        BookmarkItem item = items.get(i);
                        item.setParent_uuid(parentUuid);
                        BookmarkDao.getInstance().update(item);
                    }
                    EventDispatcher.post(1250);
                    ToastUtil.showText(BookmarkAdapter.this.context, ResUtil.getString(R.string.msg_bookmark_move_success));
                } else {
                    ToastUtil.showText(BookmarkAdapter.this.context, ResUtil.getString(R.string.msg_bookmark_move_fail));
                }
            }
        });
    }

    @Override
    public void selectAll() {
        // Adds the id of every non-null item and sets state 2 directly. Unlike toggleSelection, it
        // does not call the selection listener.
        for (BookmarkItem item : data) {
            if (item != null) {
                selected.add(String.valueOf(item.getId()));
            }
        }
        selectState = 2;
        notifyDataSetChanged();
    }

    @Override
    public void deleteSelected(boolean refresh, SelectableAdapter.DeleteCallback callback) {
        // The base class runs first. Each selected id is then resolved to its first matching item,
        // and the resulting list goes to deleteItems. Nothing is deleted when the selection or
        // data is empty.
        super.deleteSelected(refresh, callback);
        if (selected.size() > 0) {
            if (data != null && data.size() > 0) {
                List<BookmarkItem> items = new ArrayList<>();
                for (String id : selected) {
                    for (BookmarkItem item : data) {
                        if (item != null && String.valueOf(item.getId()).equals(id)) {
                            items.add(item);
                            break;
                        }
                    }
                }
                deleteItems(items, refresh, callback);
            }
        }
    }

    @Override
    public void saveAll() {
        if (data != null && data.size() > 0) {
            // A copy of data lets the background loop iterate a snapshot. Each item is written
            // with its current fields, which after a drag include swapped createAt values.
            final List<BookmarkItem> items = new ArrayList<>(data);
            TaskExecutor.getInstance().execute(new TaskExecutor.TaskCallback<String>() {
                @Override
                public String call() {
                    for (BookmarkItem item : items) {
                        if (item != null) {
                            BookmarkDao.getInstance().update(item);
                        }
                    }
                    return "";
                }

                @Override
                public void onResult(String result) {
                    super.onResult(result);
                }
            });
        }
    }

    @Override
    public void editItem(int position, String title, String url) {
        BookmarkItem item = getItem(position);
        // Acts only when the title or URL has changed. The duplicate scan compares the new URL
        // with every other row, so even a title-only change is refused while another row holds the
        // same URL, and the item is then left as it was.
        if (item != null && (!item.getUrl().equals(url) || !item.getTitle().equals(title))) {
            // refuse a URL that another bookmark already has
            for (int index = 0; index < data.size(); index++) {
                if (index == position) {
                    continue;
                }
                BookmarkItem other = data.get(index);
                if (other != null && url.equals(other.getUrl())) {
                    ToastUtil.showRes(context, R.string.favorite_history_edit_favorite_same_url);
                    return;
                }
            }
            item.setTitle(title);
            item.setUrl(url);
            BookmarkDao.getInstance().update(item);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        super.onBindViewHolder(holder, position);
        final BookmarkItem item = this.data.get(position);
        if (item == null) {
            return;
        }
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.title.setText(item.getTitle());
        // Both branches set every view's visibility because holders are recycled between folder
        // and bookmark rows. A folder shows its icon and arrow, and a bookmark shows its favicon
        // and URL.
        if (item.isFolder()) {
            viewHolder.favicon.setVisibility(View.GONE);
            viewHolder.folderIcon.setVisibility(View.VISIBLE);
            viewHolder.arrow.setVisibility(View.VISIBLE);
            viewHolder.url.setVisibility(View.GONE);
        } else {
            viewHolder.favicon.setVisibility(View.VISIBLE);
            viewHolder.folderIcon.setVisibility(View.GONE);
            viewHolder.url.setVisibility(View.VISIBLE);
            viewHolder.arrow.setVisibility(View.GONE);
            viewHolder.url.setText(item.getUrl());
            viewHolder.favicon.setPadding(0, 0, 0, 0);
            viewHolder.favicon.setImageResource(R.drawable.bookmark_new_favicon);
        }
        // Edit mode hides the arrow, even on folders, and shows the checkbox and the edit icon.
        if (editMode) {
            viewHolder.arrow.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.editIcon.setVisibility(View.VISIBLE);
            viewHolder.editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // make sure the edited item is selected
                    if (editMode) {
                        if (selected != null && !selected.contains(String.valueOf(item.getId()))) {
                            toggleSelection(item);
                        }
                    }
                    // Folders open HandleBookmarkActivity in folder-edit state. Bookmarks open
                    // EditBookmarkActivity for a result with request code 21, and the cast
                    // requires context to be an Activity.
                    if (item.isFolder()) {
                        Intent intent = new Intent(context, HandleBookmarkActivity.class);
                        intent.putExtra("state", HandleBookmarkActivity.State.EDIT_FOLDER);
                        intent.putExtra("bookmark", item);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, EditBookmarkActivity.class);
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("url", item.getUrl());
                        intent.putExtra("id", item.getId());
                        intent.putExtra("pos", position);
                        intent.putExtra("data", item);
                        intent.putExtra("from", "from_favfolder");
                        ((Activity) context).startActivityForResult(intent, 21);
                    }
                }
            });
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.editIcon.setVisibility(View.GONE);
        }
        // The checkbox is set from the selected set in both modes, so a recycled row never keeps
        // an old check state.
        viewHolder.checkBox.setChecked(selected.contains(String.valueOf(item.getId())));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode a tap only changes the selection. Otherwise a folder is posted as
                // event 1251 with the item attached, and a bookmark's URL is opened using the
                // view's context.
                if (editMode) {
                    toggleSelection(item);
                } else if (item.isFolder()) {
                    EventDispatcher.postData(1251, item);
                } else {
                    BrowserLauncher.open(view.getContext(), item.getUrl());
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // a long press enters edit mode and selects the pressed item
                if (!editMode && !readOnly) {
                    // The listener hears of edit mode before the flag is set and the pressed item
                    // is selected. Returning true consumes the long press; in read-only mode or
                    // while already editing, false lets it pass through.
                    if (editModeListener != null) {
                        editModeListener.onEditModeEnter();
                    }
                    editMode = true;
                    toggleSelection(item);
                    notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it to the
        // parent itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_list_foh_item, parent, false));
    }

    public void deleteItems(List<BookmarkItem> items, final boolean refresh, final SelectableAdapter.DeleteCallback callback) {
        if (items != null && items.size() > 0) {
            List<BookmarkItem> urlItems = new ArrayList<>();
            List<BookmarkItem> folderItems = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                BookmarkItem item = items.get(i);
                if (item.isFolder()) {
                    folderItems.add(item);
                } else {
                    urlItems.add(item);
                }
            }
            TaskExecutor.getInstance().execute(new TaskExecutor.TaskCallback<Boolean>() {
                @Override
                public Boolean call() {
                    return Boolean.TRUE;
                }

                @Override
                public void onResult(Boolean result) {
                    super.onResult(result);
                    // On success, event 1253 is posted first. Then every data item whose id is in
                    // the selected set is deleted through BookmarkDao and removed in place, and
                    // removing through the iterator keeps the loop valid while data shrinks.
                    if (result) {
                        EventDispatcher.post(1253);
                        for (String id : BookmarkAdapter.this.selected) {
                            Iterator<BookmarkItem> iterator = BookmarkAdapter.this.data.iterator();
                            while (iterator.hasNext()) {
                                BookmarkItem item = iterator.next();
                                if (item != null && String.valueOf(item.getId()).equals(id)) {
                                    BookmarkDao.getInstance().deleteBookmark(item);
                                    iterator.remove();
                                }
                            }
                        }
                        // The callback runs before the optional refresh, so a caller passing
                        // refresh false must redraw the list itself.
                        if (callback != null) {
                            callback.success();
                        }
                        if (refresh) {
                            BookmarkAdapter.this.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * Takes the first item's parent id as the parent of the whole list, and returns 0 when data is
     * null or empty.
     */
    public long getParentUuid() {
        if (data != null && data.size() > 0) {
            return data.get(0).getParent_uuid();
        }
        return 0L;
    }

    /**
     * Holds the views of one layout_list_foh_item row, looked up once when the holder is created.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public ImageView favicon;
        public ImageView folderIcon;
        public TextView title;
        public TextView url;
        public LinearLayout editIcon;
        public ImageView arrow;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.favorite_delete_checkbox);
            favicon = (ImageView) view.findViewById(R.id.favicon);
            folderIcon = (ImageView) view.findViewById(R.id.folder);
            title = (TextView) view.findViewById(R.id.favorite_title);
            url = (TextView) view.findViewById(R.id.favorite_url);
            editIcon = (LinearLayout) view.findViewById(R.id.edit_icon);
            arrow = (ImageView) view.findViewById(R.id.iv_item_arrow);
        }
    }

}
