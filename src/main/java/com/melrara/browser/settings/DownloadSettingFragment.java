/*
 * Lets the user choose the maximum number of download tasks, from 1 to 5, in a dialog and flip one
 * boolean row, with both values kept in the shared settings. initView binds the two rows, then
 * bindListeners attaches their handlers and calls refreshItems to copy the stored values onto the
 * rows; onResume refreshes them again. Picking a count writes it through AppSettings, refreshes
 * the rows, and hands the stored count to DownloadPrefs as the thread number. The boolean row
 * reads and writes the settings' default-browser flag.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.dialog.CustomDialog;

import app.download2.DownloadPrefs;
import app.display.ResourceUtils;
import app.settings2.AppSettings;
import app.util4.ToastUtils;

import model.DialogListItem;

import core.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class DownloadSettingFragment extends BaseFragment {

    public LSettingItem autoDeleteItem;

    public int threadCount;
    public boolean autoDeleteEnabled;

    public LSettingItem taskItem;

    /**
     * Upper bound on the task count and also the number of entries the dialog builds.
     */
    public final int maxTaskCount = 5;
    
    public DownloadSettingFragment() {

        // The constructor body runs after the base class has finished initializing, so `settings`
        // must already be set by then for these reads to work.
        threadCount = settings.getDownloadTask();
        autoDeleteEnabled = settings.isDefaultBrowserEnabled();
    }

    /**
     * One entry per count, so entry 0 reads "1" and entry 4 reads "5". Only the entry matching the
     * stored count gets selected = i; all others get -1. A stored count outside 1..5 leaves no
     * entry checked.
     */
    public final void showThreadDialog() {

        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        List<DialogListItem> list = new ArrayList<>();
        int count = settings.getDownloadTask();
        for (int i = 0; i < maxTaskCount; i++) {
            DialogListItem item = new DialogListItem();
            item.index = i;
            item.name = getString(R.string.download_task_count_setting, i + 1);
            if (count == i + 1) {
                item.selected = i;
            } else {
                item.selected = -1;
            }
            list.add(item);
        }
        builder.setMargin(0);
        builder.setRecyclerTitle(R.string.download_max_task);
        builder.setItems(list, new CustomDialog.ItemClickListener() {
            @Override
            public void onItemClick(DialogListItem item) {

                // item.index is zero-based, so adding 1 gives the stored count; tapping the third
                // entry (index 2) stores 3.
                AppSettings.getInstance().setDownloadTask(item.index + 1);
                refreshItems();
                // The thread number is read back from settings rather than taken from item.index +
                // 1.
                DownloadPrefs.setThreadNum(AppContextHolder.getAppContext(), settings.getDownloadTask());
                ToastUtils.show(getContext(), ResourceUtils.getString(R.string.setting_set_download_thread_num_tips));
            }
        });
        builder.setCancelable(true);
        CustomDialog dialog = builder.build();
        dialog.showDialog();
    }

    public final void bindListeners() {

        // The checked value is stored directly in the default-browser flag.
        autoDeleteItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                boolean isAutoDelete = isChecked;
                settings.setDefaultBrowser(isAutoDelete);
            }
        });
        // A click on this row only opens the count dialog; isChecked is ignored.
        taskItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showThreadDialog();
            }
        });
        // refreshItems dereferences both rows, so bindListeners must run after the findViewById
        // calls in initView.
        refreshItems();
    }

    public final void refreshItems() {

        autoDeleteItem.setCheckedState(settings.isDefaultBrowserEnabled());
        taskItem.setRightText(String.valueOf(settings.getDownloadTask()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {

        settings.getDownloadTask();
        settings.isDefaultBrowserEnabled();
        
        super.onDestroy();
    }

    @Override
    public void onEvent(EventInfo event){
        super.onEvent(event);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Refreshing on resume picks up values changed while the fragment was paused.
        refreshItems();
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_download_setting;
    }

    @Override
    public void initView(View view) {
        taskItem = view.findViewById(R.id.download_task);
        autoDeleteItem = view.findViewById(R.id.download_auto_delete);
        bindListeners();
    }
}
