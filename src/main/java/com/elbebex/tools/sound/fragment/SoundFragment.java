/*
 * Shows sound categories in a three-column grid, loaded in the background by SoundLoadTask on view
 * creation and on each pull-to-refresh. onSoundsLoaded ends the spinner and replaces the grid only
 * when the result is a SoundResult with a non-empty list. Otherwise the current items stay; the
 * empty view and a refresh-failed toast appear only if the adapter holds no items.
 */
package com.elbebex.tools.sound.fragment;

import ai0.SoundType;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import bluefay.app.ViewPagerFragment;

import com.bluefay.material.SwipeRefreshLayout;
import com.elbebex.tools.sound.R;

import sound.ui.SoundTypeAdapter;

import task.SoundLoadTask;

import java.util.List;

import response.SoundResult;

import core.Analytics;

import widget.ToastUtils;

public class SoundFragment extends ViewPagerFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.sound_type_main, container, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.list);
        SwipeRefreshLayout refreshLayout = contentView.findViewById(R.id.refresh);
        View emptyView = contentView.findViewById(R.id.empty);
        // Three columns that scroll vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        final SoundTypeAdapter adapter = new SoundTypeAdapter();
        recyclerView.setAdapter(adapter);
        loadSounds(adapter, refreshLayout, emptyView);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.RefreshListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onRefresh() {
                loadSounds(adapter, refreshLayout, emptyView);
            }
        });
        return contentView;
    }

    public final void loadSounds(final SoundTypeAdapter adapter, SwipeRefreshLayout refreshLayout, View emptyView) {
        // Of the callback's retcode, reason and object, only object is inspected in
        // onSoundsLoaded.
        SoundLoadTask task = new SoundLoadTask((retcode, reason, object) -> onSoundsLoaded(refreshLayout, adapter, emptyView, retcode, reason, object));
        task.execute();
    }

    private void onSoundsLoaded(SwipeRefreshLayout refreshLayout, SoundTypeAdapter adapter, View emptyView, int retcode, String reason, Object object) {
        refreshLayout.setRefreshing(false);
        // A result that is not a SoundResult, or one with an empty list, falls through to the
        // empty-state check below.
        if (object instanceof SoundResult) {
            List<SoundType> items = ((SoundResult) object).getItems();
            if (!items.isEmpty()) {
                adapter.setData(items);
                emptyView.setVisibility(View.GONE);
                return;
            }
        }
        // Items from an earlier load are kept after a failed or empty load, and no toast is shown
        // while any remain.
        if (adapter.getItemCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            ToastUtils.makeTextById(mContext, R.string.sound_refresh_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSelected(Context context, Bundle bundle) {
        super.onSelected(context, bundle);
        Analytics.onEvent("voice_packetpage_show");
    }
}
