/*
 * Card layout with three counters (bookmarks, history and downloads) and a horizontal strip of
 * menu entries. onFinishInflate finds the views and attaches a MineMenuAdapter fed from
 * MenuConfig, hiding the strip when there are no entries. Each time the card becomes visible,
 * refreshCounts reloads the counters and reports them as shown. The download count is read
 * directly, while the bookmark and history counts arrive through TaskExecutor callbacks. Tapping a
 * counter opens the matching screen in this app by intent action; tapping a menu entry either
 * flips the incognito setting or opens the entry's link.
 */
package com.melrara.browser.mine;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.db.BookmarkItem;
import com.melrara.browser.base.db.HistoryItem;

import java.util.List;

import util.ClickUtils;

import util.CollectionUtils;

import download.task.DownloadTaskInfo;
import download.report.DownloadReporter;
import app.download2.DownloadManager;
import app.settings2.AppSettings;
import browser.db.BookmarkDao;
import browser.db.HistoryDao;
import io.ActivityLauncher;
import app.opener.IntentLauncher;
import task.TaskExecutor;

public class MineMenuCard extends ConstraintLayout implements View.OnClickListener {

    public TextView historyNumView;
    public TextView collectNumView;
    public TextView fileNumView;
    public RecyclerView menuList;
    public MineMenuAdapter adapter;

    public MineMenuCard(Context context) {
        super(context);
    }

    public MineMenuCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * refreshCounts writes to the counter views, so it relies on initViews having already run in
     * onFinishInflate.
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            refreshCounts();
        }
    }

    private void onMenuItemClick(DownloadTaskInfo menuInfo, View view , int adapterPosition) {
        // A tap that follows the previous one too quickly, as judged by ClickUtils, is dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The incognito entry toggles the mode in place; other entries open their link
        if (TextUtils.equals(menuInfo.getName(), "无痕模式")) {
            // The entry is matched by its label rather than its id, and the setting is inverted
            // from its current value.
            boolean isIncognito = AppSettings.getInstance().getIncognito();
            AppSettings.getInstance().setIncognito(!isIncognito);
            // Rebinding makes the adapter redraw the id 4 icon from the new setting.
            adapter.notifyDataSetChanged();
        } else {
            // Other entries are launched by their type (2 from MenuConfig) and their link path.
            IntentLauncher.gotoByType(getContext(), menuInfo.getType(), menuInfo.getPath(), getContext().getPackageName());
        }

    }

    /**
     * The download count is set at once, while the other two counters update when their background
     * queries return.
     */
    public final void refreshCounts() {
        int downloadCount = DownloadManager.getInstance().getCount();
        fileNumView.setText(String.valueOf(downloadCount));
        loadHistoryCount();
        loadBookmarkCount();

        // Reports the three counters as shown. The values 0, 1 and 2 match the indexes onClick
        // passes to buildMenuJson for bookmarks, history and downloads.
        DownloadReporter.reportMineItemsShow(DownloadReporter.getFromSource(getContext()), 0, 1, 2);
    }

    public final void initViews() {
        collectNumView = findViewById(R.id.browser_collect_num_tv);
        historyNumView = findViewById(R.id.browser_history_num_tv);
        fileNumView = findViewById(R.id.browser_file_num_tv);
        menuList = findViewById(R.id.browser_menu_list);

        collectNumView.setOnClickListener(this);
        historyNumView.setOnClickListener(this);
        fileNumView.setOnClickListener(this);

        adapter = new MineMenuAdapter(getContext());
        menuList.setAdapter(adapter);
        // A horizontal layout, which fits the adapter's quarter-width cells.
        menuList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter.setOnItemClickListener((menuInfo, view, position) -> {
            onMenuItemClick(menuInfo, view, position);
        });
        // MenuConfig falls back to its built-in entries when none are loaded, so the strip is
        // hidden only if that also yields nothing.
        List<DownloadTaskInfo> menuInfoList = MenuConfig.getInstance().getMenuItems();
        if (CollectionUtils.isNotEmpty(menuInfoList)) {
            adapter.setItems(menuInfoList);
        } else {
            menuList.setVisibility(View.GONE);
        }
    }


    public final void loadBookmarkCount() {
        // The query runs in doInBackground, and onResult shows only the size, with a null list
        // counting as 0.
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskCallback<List<BookmarkItem>>() {
            @Override
            public List<BookmarkItem> doInBackground() {
                return BookmarkDao.getInstance().listBookmarks();
            }

            @Override
            public void onResult(List<BookmarkItem> bookmarkItems) {
                super.onResult(bookmarkItems);
                int size = bookmarkItems == null ? 0 : bookmarkItems.size();
                collectNumView.setText(String.valueOf(size));
            }
        });
    }

    /**
     * Same pattern as loadBookmarkCount, using the recent-history list.
     */
    public final void loadHistoryCount() {
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskCallback<List<HistoryItem>>() {
            @Override
            public List<HistoryItem> doInBackground() {
                return HistoryDao.getInstance().listRecent();
            }

            @Override
            public void onResult(List<HistoryItem> historyItems) {
                super.onResult(historyItems);
                int size = historyItems == null ? 0 : historyItems.size();
                historyNumView.setText(String.valueOf(size));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Each counter opens its screen by an intent action restricted to this app's package, then
        // reports the click with its index 0, 1 or 2.
        if (viewId == R.id.browser_collect_num_tv) {
            Intent intent = new Intent();
            intent.setAction("wifi.intent.action.WEB_BOOKMARK");
            intent.setPackage(getContext().getPackageName());
            ActivityLauncher.startActivity(getContext(), intent);
            DownloadReporter.reportMineClick(DownloadReporter.getFromSource(getContext()), DownloadReporter.buildMenuJson(0));
        } else if (viewId == R.id.browser_history_num_tv) {
            Intent intent = new Intent();
            intent.setAction("wifi.intent.action.WEB_HISTORY");
            // Asks the history screen to select item index 1.
            intent.putExtra("select_item_index", 1);
            intent.setPackage(getContext().getPackageName());
            ActivityLauncher.startActivity(getContext(), intent);
            DownloadReporter.reportMineClick(DownloadReporter.getFromSource(getContext()), DownloadReporter.buildMenuJson(1));
        } else if (viewId == R.id.browser_file_num_tv) {
            Intent intent = new Intent();
            intent.setAction("wifi.intent.action.FM_DOWNLOAD");
            // Tags the download screen with where it was opened from.
            intent.putExtra("from", "mine_download_entry");
            intent.setPackage(getContext().getPackageName());
            ActivityLauncher.startActivity(getContext(), intent);
            DownloadReporter.reportMineClick(DownloadReporter.getFromSource(getContext()), DownloadReporter.buildMenuJson(2));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
