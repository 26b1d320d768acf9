/*
 * Shows browsing history in a RecyclerView with a floating date header pinned above the list.
 * onViewCreated loads recent history off the UI thread through TaskExecutor and passes it to
 * refreshList, which also hides the header when the list is empty. initView wires a HistoryAdapter
 * whose rows are either String date headers or HistoryItem entries. A scroll listener keeps the
 * pinned header in sync: it pushes the header up as the next date header approaches and swaps the
 * date text when the first visible row changes.
 */
package com.melrara.browser.browser.history;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.db.HistoryItem;
import com.melrara.browser.base.ui.BaseEditAbleFragment;

import java.util.List;

import adapter.HistoryAdapter;

import browser.db.HistoryDao;

import app.display.ActivityStateUtil;

import task.TaskExecutor;

/**
 * <p>描述：历史url界面</p>
 */
public class HistoryUrlFragment extends BaseEditAbleFragment {
    //头布局高度，吸顶用到
    public int headerHeight;
    /**
     * Pinned header drawn over the list; its Y offset is shifted while scrolling and it is hidden
     * when the adapter has no rows.
     */
    public View containerView;
    /**
     * Adapter position that was first visible at the last scroll callback; the row just after it
     * is checked for an incoming date header.
     */
    public int groupPosition;
    public LinearLayoutManager layoutManager;
    /**
     * Text of the pinned header, showing the date of the section at the top of the list.
     */
    public TextView dateView;

    @Override
    public void refreshList(List objects) {
        // Nothing is touched when ActivityStateUtil.isAlive reports false for the header view.
        if (!ActivityStateUtil.isAlive(containerView)) {
            return;
        }
        super.refreshList(objects);
        // The pinned header only shows while there is at least one row, so an empty history leaves
        // just the empty text.
        if (adapter != null && adapter.getItemCount() > 0) {
            containerView.setVisibility(View.VISIBLE);
        } else {
            containerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // listRecent runs in doInBackground and its result reaches refreshList through onResult.
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskCallback<List<HistoryItem>>() {
            @Override
            public List<HistoryItem> doInBackground() {
                return HistoryDao.getInstance().listRecent();
            }

            @Override
            public void onResult(List<HistoryItem> data) {
                super.onResult(data);
                refreshList(data);
            }
        });
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        dateView = rootView.findViewById(R.id.tv_date);
        containerView = rootView.findViewById(R.id.layout_container);
        emptyText.setText(R.string.favorite_history_empty_history);

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The fragment itself handles selection changes and item callbacks from the adapter.
        adapter = new HistoryAdapter();
        adapter.setSelectionListener(this);
        adapter.setItemCallback(this);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // headerHeight is taken from the header's current height at each scroll state
                // change, so it stays 0 until the first such change.
                headerHeight = containerView.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // No row after groupPosition means no next header can push the pinned one.
                if (groupPosition + 1 >= adapter.getItemCount()) {
                    return;
                }
                Object item = adapter.getItem(groupPosition + 1);
                //当前的头布局.
                View child = layoutManager.findViewByPosition(groupPosition + 1);
                // Only String items are date headers, so plain history rows never push the pinned
                // header.
                if (child != null && item instanceof String) {
                    //下一条记录头布局出现
                    if (child.getTop() <= headerHeight) {
                        // Slides the pinned header up by the overlap, e.g. headerHeight 120 and
                        // next header top 50 gives Y = -70, so the two headers never overlap.
                        containerView.setY(-(headerHeight - child.getTop()));
                    } else {
                        containerView.setY(0);
                    }
                }

                //滚动到第1条记录可见
                int position = layoutManager.findFirstVisibleItemPosition();
                Object o = adapter.getItem(position);
                String date;
                if (o instanceof String) {
                    date = (String) o;
                } else {
                    // Any non-String row is treated as a HistoryItem, whose getGroupPosition is
                    // the adapter position of its date header.
                    HistoryItem item1 = (HistoryItem) o;
                    //是历史记录，找到对应头布局
                    Object temp = adapter.getItem(item1.getGroupPosition());
                    if (temp instanceof String) {
                        date = (String) temp;
                    } else {
                        // Falls back to an empty date when that position does not hold a header.
                        date = "";
                    }
                }
                // Filled only while blank, so the first scroll sets the date even if the first
                // visible row never changes.
                if (dateView.getText() == null || dateView.getText().length() <= 0) {
                    dateView.setText(date);
                }

                // Once the first visible row changes, groupPosition follows it, the header is put
                // back at Y 0 and the date text is replaced.
                if (groupPosition != layoutManager.findFirstVisibleItemPosition()) {
                    groupPosition = layoutManager.findFirstVisibleItemPosition();
                    containerView.setY(0);
                    dateView.setText(date);
                }
            }
        });
    }
}
