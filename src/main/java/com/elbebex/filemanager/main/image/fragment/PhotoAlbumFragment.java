/*
 * Album-list variant of the editable list. It uses an AlbumListAdapter and loads all albums in one
 * non-paged call. Opening an album hands its files to RecentImageLoader through a static field and
 * then launches the detail activity. An event with id 2050 empties the list and reloads it.
 */
package com.elbebex.filemanager.main.image.fragment;

import android.content.Intent;
import android.view.View;

import model.AlbumInfo;

import com.elbebex.filemanager.eventbus.EventInfo;
import com.elbebex.filemanager.main.image.activity.EditAbleListActivity;

import filemanager.ui.AlbumListAdapter;
import filemanager.ui.SelectableAdapter;

import io.ActivityLauncher;

import java.util.List;

import photo.RecentImageLoader;

public class PhotoAlbumFragment extends BaseEditAbleFragment<AlbumInfo> {
    @Override
    public SelectableAdapter createAdapter() {
        return new AlbumListAdapter();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
    }

    @Override
    public boolean isAutoLoad() {
        // False means one loadPage call fills the whole list and paging stops at once.
        return false;
    }

    @Override
    public void onItemClick(AlbumInfo albumInfo) {
        List images = albumInfo.getFiles();
        // The album's files travel through a static field rather than through the Intent extras.
        RecentImageLoader.pendingImages = images;

        Intent intent = new Intent(getActivity(), EditAbleListActivity.class);
        intent.putExtra("title", albumInfo.getName());
        intent.putExtra("page_type", "photo_album_detail");
        ActivityLauncher.launch(getActivity(), intent);
    }

    @Override
    public void onEvent(EventInfo eventInfo) {
        super.onEvent(eventInfo);
        // Clearing the items first leaves the list empty, so loadData passes a null cursor and
        // runs again even though loadComplete is already set.
        if (eventInfo.getId() == 2050 && adapter != null && adapter.getItems() != null) {
            adapter.getItems().clear();
            adapter.replaceItems(null);
            loadData();
        }
    }
}
