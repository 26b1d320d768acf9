/*
 * Lists the voice entries that UmlautActivity saved, read from DynamicPrefs.getMyVoices and shown
 * through a ChangedAdapter in a vertical RecyclerView. The list is loaded when the view is
 * created, on pull-to-refresh, and each time the tab is selected after the view exists.
 * Unselecting the tab runs onPause, which stops the adapter's playback.
 */
package com.elbebex.tools.sound.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bluefay.app.V4Fragment;
import bluefay.app.FragmentSelectionListener;

import com.bluefay.material.SwipeRefreshLayout;
import com.elbebex.tools.sound.R;

import sound.ui.ChangedAdapter;

import core.Analytics;
import core.DynamicPrefs;

public class ChangedFragment extends V4Fragment implements FragmentSelectionListener {
    /**
     * Kept as a field so that onSelected can reload the list; it stays null until onCreateView
     * runs, and onSelected then skips the reload.
     */
    public SwipeRefreshLayout.RefreshListener mRefreshListener;
    public ChangedAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.changed_main, container, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.list);
        SwipeRefreshLayout refreshLayout = contentView.findViewById(R.id.refresh);
        View emptyView = contentView.findViewById(R.id.empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ChangedAdapter();
        recyclerView.setAdapter(mAdapter);
        postLoad(mAdapter, refreshLayout, emptyView);
        mRefreshListener = new SwipeRefreshLayout.RefreshListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onRefresh() {
                postLoad(mAdapter, refreshLayout, emptyView);
            }
        };
        refreshLayout.setOnRefreshListener(mRefreshListener);
        return contentView;
    }

    public final void postLoad(ChangedAdapter adapter, SwipeRefreshLayout refreshLayout, View emptyView) {
        // Posts the load to the current thread's looper, so it runs on a later pass rather than
        // inside the calling method.
        new Handler().post(() -> applyList(refreshLayout, adapter, emptyView));
    }

    private void applyList(SwipeRefreshLayout refreshLayout, ChangedAdapter adapter, View emptyView) {
        // Ends the refresh spinner before the data is replaced.
        refreshLayout.setRefreshing(false);
        adapter.setData(DynamicPrefs.getMyVoices(mContext, true), emptyView);
    }

    @Override
    public void onSelected(Context context, Bundle bundle) {
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
        Analytics.onEvent("voice_myvoice_page_show");
    }

    @Override
    public void onReSelected(Context context, Bundle bundle) {

    }

    @Override
    public void onUnSelected(Context context, Bundle bundle) {
        // Treats leaving the tab like a pause, so playback does not continue on a hidden tab.
        onPause();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null if the view was never created.
        if (mAdapter != null) {
            mAdapter.stopPlaying();
        }
    }
}
