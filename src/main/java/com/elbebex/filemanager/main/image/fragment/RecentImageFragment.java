/*
 * Shows files in a three-column grid backed by ImageAdapter, where some view types span the full
 * row. Tapping a file opens ImageScanActivity with the whole list and the tapped index. An event
 * with id 2049 renames the first selected file on disk, updates it through FileManagerUtils and
 * RecentTxtDao, rescans it and refreshes the list. An event with id 2050 that carries a List
 * removes those items from the adapter.
 */
package com.elbebex.filemanager.main.image.fragment;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.filedb.RecentTxtDao;
import app.media.FileManagerUtils;
import app.media.ResourceUtils;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.elbebex.filemanager.main.image.activity.ImageScanActivity;
import com.elbebex.tools.filemanager.R;

import filemanager.ui.ImageAdapter;
import filemanager.ui.SelectableAdapter;

import io.ActivityLauncher;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import logging.Logger;

import core.AppContextHolder;

public class RecentImageFragment extends BaseEditAbleFragment<FileInfo> {

    @Override
    public SelectableAdapter createAdapter() {
        return new ImageAdapter();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // These view types take the whole row
                if (adapter.getItemViewType(position) == 1
                        || adapter.getItemViewType(position) == 101 || adapter.getItemViewType(position) == 100) {
                    // 3 matches the span count set in createLayoutManager, so the two must change
                    // together.
                    return 3;
                } else {
                    return 1;
                }
            }
        };
        // If a subclass returns a layout manager that is not a grid, the span lookup is simply not
        // applied.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager)layoutManager).setSpanSizeLookup(spanSizeLookup);
        }
        // The recycler view must sit in a FrameLayout or the cast throws ClassCastException; both
        // side margins get the same dp_11 value.
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        ((FrameLayout.LayoutParams) lp).leftMargin = (int) ResourceUtils.getDimension(R.dimen.dp_11);
        ((FrameLayout.LayoutParams) lp).rightMargin = ((FrameLayout.LayoutParams) lp).leftMargin;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    public void onItemClick(FileInfo fileInfo) {
        super.onItemClick(fileInfo);
        List<FileInfo> dataList = adapter.getItems();

        Intent intent = new Intent(getActivity(), ImageScanActivity.class);
        // The list goes as a Serializable extra, so it and its FileInfo items must be
        // serializable; current_index is -1 if the file is not in the list.
        intent.putExtra("data", (Serializable) adapter.getItems());
        intent.putExtra("current_index", dataList.indexOf(fileInfo));
        ActivityLauncher.launch(getActivity(), intent);
    }

    public final void renameFile(EventInfo eventInfo) {
        // Only the first selected file is renamed; with nothing selected, nothing happens, not
        // even a refresh.
        List<FileInfo> filesList = adapter.getFileList();
        if (filesList != null && filesList.size() > 0) {
            FileInfo fileInfo = filesList.get(0);

            try {
                File source = new File(fileInfo.getFilePath());
                // The file keeps its directory and takes the event message as its new name; for
                // example, /sdcard/DCIM/a.jpg with message b.jpg becomes /sdcard/DCIM/b.jpg.
                File to = new File(source.getParent() + File.separator + eventInfo.getMsg());
                // A failed rename throws into the catch below, so none of the record updates or
                // the rescan run.
                if (!source.renameTo(to)) {
                    throw new IllegalStateException("rename failed: " + source.getPath());
                }

                FileManagerUtils.renameMediaFile(fileInfo.getId(), eventInfo.getMsg(), to.getPath());

                // The in-memory item is updated as well, so the refreshed list shows the new name
                // and path.
                fileInfo.setName(eventInfo.getMsg());
                fileInfo.setFilePath(to.getPath());
                RecentTxtDao.getInstance().updateFileInfo(fileInfo.getId(),
                        eventInfo.getMsg(), to.getPath());
                MediaScannerConnection.scanFile(AppContextHolder.getAppContext(), new String[]{to.getPath()}, null, null);
            }catch (Exception e) {
                Logger.d(e.toString());
            }

            adapter.notifyDataSetChanged();
            if (selectionListener != null) {
                selectionListener.onReady();
            }
        }
    }

    @Override
    public void onEvent(EventInfo eventInfo) {
        super.onEvent(eventInfo);
        switch (eventInfo.getId()) {
            case 2049:
                renameFile(eventInfo);
                break;
            case 2050:
                Object msg = eventInfo.getObj();
                // The payload is used only when it is a List and the adapter exists; afterwards
                // the empty placeholder is re-checked.
                if ((msg instanceof List) && adapter != null) {
                    adapter.removeItems((List) msg);
                    updateEmptyView();
                }
                break;
        }
    }
}
