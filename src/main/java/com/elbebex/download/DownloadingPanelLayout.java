/*
 * Shows download task records in a frame layout, filtered by the selected tab, and keeps the
 * visible rows in step with download callbacks. After inflation, bindViews wires the tab strip and
 * recycler view, registers a TaskListener with DownloadManager and the panel with the default
 * EventBus, then loads the list. unregisterListener undoes both registrations. Tab changes, bus
 * events, deletes and restarts all end in refreshView, which reloads taskList from DownloadManager
 * and rebinds the adapter. TaskListener finds rows by matching a task's URL against taskList, so
 * it depends on the adapter holding that same list in the same order.
 */
package com.elbebex.download;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.DownloadTaskAdapter;

import app.filecategory.ApkHolderClass;
import app.filecategory.DocumentCategory;
import app.filecategory.ImageCategory;

import com.elbebex.download.config.DownloadConfig;
import com.elbebex.download.tab.DownloadTabLayout;
import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.db.bean.RecentTxt;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.elbebex.filemanager.views.CustomDialog;
import com.elbebex.tools.filemanager.R;

import common.CollectionUtils;
import common.Logger;

import core.AppContextHolder;

import app.filedb.RecentTxtDao;

import app.download2.DownloadListener2;
import app.download2.DownloadManager;
import app.download2.DownloadPrefs;

import com.liulishuo.filedownloader.BaseDownloadTask;

import app.media.FileManagerUtils;

import app.download.ui.DownloadedItemHolder;
import app.download.ui.DownloadingItemHolder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import listeners.TaskActionListener;

import app.download3.DownloadTask;

import network.NetworkUtils;

import app.opener.IntentLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import download.report.DownloadReportInfo;
import download.report.DownloadReporter;

import app.media.ResourceUtils;

import app.settings2.AppSettings;

import trace.TraceLog;

import app.util4.IntentUtils;
import app.util4.PackageUtils;
import app.util4.ThreadUtils;
import app.util4.ToastUtils;
import app.util4.TouchAreaUtils;

public class DownloadingPanelLayout extends FrameLayout {

    /**
     * Selected tab value, copied from the Integer tag of the chosen tab. loadTaskList maps 1 to
     * all tasks, 2 to ApkHolderClass, 3 to ImageCategory and 4 to DocumentCategory. Starting at 1
     * makes the first load show every task, and the value is also sent as the report channel.
     */
    public int currentTab = 1;
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    /**
     * Created on the first refreshView and reused after that; later refreshes only hand it a new
     * list.
     */
    public DownloadTaskAdapter adapter;
    /**
     * Reassigned as a whole on each load and shared with the adapter and TaskListener, which
     * search it and remove entries from it by URL.
     */
    public List<DownloadTask> taskList;

    /**
     * Created once in bindViews. It is both registered globally with DownloadManager and passed as
     * the per-download listener when a row click or the data-network dialog starts a download.
     */
    public DownloadListener2 downloadListener;
    /**
     * Hidden together with recyclerView when the list is empty, while emptyLayout is shown in its
     * place.
     */
    public LinearLayout contentLayout;


    /**
     * Relays DownloadManager callbacks to the row that shows the matching task. It holds the panel
     * through a weak reference, so it does not keep an otherwise unreferenced panel alive;
     * findViewHolder then returns null and the callbacks do nothing.
     */
    public static class TaskListener extends DownloadListener2 {

        public WeakReference<DownloadingPanelLayout> layoutRef;

        public TaskListener(DownloadingPanelLayout layout) {
            layoutRef  = new WeakReference<>(layout);
        }

        @Override
        public void onStarted(BaseDownloadTask task) {
        }

        /**
         * Does its work only when the finished task's row is currently bound. It marks the row
         * with status 3 and speed -1, removes the task from taskList by URL (which reloads the
         * whole panel), updates recycler visibility, and one second later records .txt downloads
         * as recent text files. A completion whose row is off screen skips all of this.
         */
        @Override
        public void onCompleted(BaseDownloadTask task)  {
            Logger.info("completed");
            DownloadingItemHolder holder = findViewHolder(task);
            if (holder != null) {
                holder.updateProgress(3, task.getSoFarBytes(), task.getTotalBytes(), -1L);
                removeTaskByUrl(task.getUrl());
                updateListVisibilityOf(layoutRef.get());
                ThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (task == null) {
                            return;
                        }
                        String file = task.getFilename();
                        // Takes the text after the last dot. With no dot, lastIndexOf gives -1 and
                        // the whole name is used: "notes.TXT" gives "TXT", which matches after
                        // lowercasing, while "README" gives "README".
                        String suffix = file.substring(task.getFilename().lastIndexOf(".") + 1);
                        if (suffix.toLowerCase().equals("txt")) {
                            FileInfo fileInfo = FileManagerUtils.queryFileInfo(task.getPath());
                            // A null result from queryFileInfo skips saving the recent entry.
                            if (fileInfo != null) {
                                RecentTxt rt = new RecentTxt(fileInfo);
                                RecentTxtDao.getInstance().saveOrUpdate(rt);
                            }
                        }
                    }
                }, 1000L);
            }
        }

        @Override
        public void onError(BaseDownloadTask task, Throwable reason) {
            Logger.info("error");
            DownloadingItemHolder holder = findViewHolder(task);
            if (holder != null) {
                holder.updateProgress(-1, task.getSoFarBytes(), task.getTotalBytes(), -1L);
            }
        }

        /**
         * Paused and pending rows use the byte counts passed into the callback rather than reading
         * them from the task.
         */
        @Override
        public void onPaused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Logger.info("paused");
            DownloadingItemHolder holder = findViewHolder(task);
            if (holder != null) {
                holder.updateProgress(-2, soFarBytes, totalBytes, -1L);
            }
        }

        @Override
        public void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Logger.info("pending");
            DownloadingItemHolder holder = findViewHolder(task);
            if (holder != null) {
                holder.updateProgress(1, soFarBytes, totalBytes, -1L);
            }
        }

        /**
         * This is the only callback that forwards the live speed; every other row update passes
         * -1.
         */
        @Override
        public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Logger.info("progress soFar " + soFarBytes);
            TraceLog.debugWithTag("AAA", "url" + task.getUrl() + ", progress id " + task.getId() + " path " + task.getPath());
            DownloadingItemHolder holder = findViewHolder(task);
            if (holder != null) {
                Logger.info("progress holder is not null ");
                holder.updateProgress(3, soFarBytes, totalBytes, task.getSpeed());
            }
        }

        @Override
        public void onWarn(BaseDownloadTask task) {
            Logger.info("warn");
            DownloadingItemHolder holder = findViewHolder(task);
            if (holder != null) {
                holder.updateProgress(3, task.getSoFarBytes(), task.getTotalBytes(), -1L);
            }
        }

        /**
         * Maps a task to its on-screen row by finding the URL's position in taskList and asking
         * the recycler for the holder bound there. It returns null when the panel is gone, the URL
         * is not listed, no holder is bound at that position (for example, the row is scrolled off
         * screen), or the holder is not a DownloadingItemHolder.
         */
        @Nullable
        public final DownloadingItemHolder findViewHolder(BaseDownloadTask task) {
            if (layoutRef.get() == null || getRecyclerView(layoutRef.get()) == null) {
                return null;
            }

            // The position in taskList serves as the adapter position, which holds because
            // refreshView gives the adapter this same list.
            int index = indexOfUrl(task.getUrl());
            if (index < 0) {
                return null;
            }

            if (getRecyclerView(layoutRef.get()).findViewHolderForAdapterPosition(index) instanceof DownloadingItemHolder) {
                return (DownloadingItemHolder) getRecyclerView(layoutRef.get()).findViewHolderForAdapterPosition(index);
            }

            return null;
        }

        /**
         * Linear scan that returns the first position whose URL equals url, or -1.
         * TextUtils.equals treats two nulls as equal, so a null url matches the first task that
         * has no URL. The panel must still be referenced and taskList must be loaded.
         */
        public final int indexOfUrl(String url) {
            int index = 0;
            for (DownloadTask task : getTaskList(layoutRef.get())) {
                if (TextUtils.equals(task.getUrl(), url)) {
                    return index;
                }
                index++;
            }
            return -1;
        }


        /**
         * Removes every entry with that URL, not just the first, and reloads the panel only if
         * something was removed. The reload reassigns taskList from DownloadManager for tabs 1 to
         * 4, so what stays shown then depends on what the manager returns.
         */
        public final DownloadTask removeTaskByUrl(String url) {
            DownloadTask recovered = null;
            Iterator<DownloadTask> iterator = getTaskList(layoutRef.get()).iterator();
            while (iterator.hasNext()) {
                DownloadTask next = iterator.next();
                if (TextUtils.equals(next.getUrl(), url)) {
                    iterator.remove();
                    recovered = next;
                }
            }
            if (recovered != null) {
                refreshTaskList(layoutRef.get());
            }
            return null;
        }

    }

    public DownloadingPanelLayout(@NonNull Context context) {
        super(context);
    }

    public DownloadingPanelLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The content is inflated unattached and bound before being added as the only child.
     * onFinishInflate runs only for panels inflated from XML, so a panel built in code through the
     * constructors alone gets no content and registers no listeners.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.file_downloading_panel_layout, this, false);
        bindViews(view);
        addView(view);
    }

    /**
     * Runs on the main thread because it touches views. Id 2045 reloads everything, and ids 2048
     * and 2049 carry a package name in the message. Other ids are ignored.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(EventInfo event) {
        switch (event.getId()) {
            case 2045:
                refreshView();
                break;
            case 2048:
                // Only the first task whose package name equals the message is redrawn; with no
                // match, nothing changes.
                for (DownloadTask task : taskList) {
                    if (TextUtils.equals(task.getPackageName(), event.getMsg())) {
                        adapter.notifyItemChanged(taskList.indexOf(task));
                        break;
                    }
                }
                break;
            // After redrawing the matching row, compares the installed version code with the
            // downloaded APK's version code. If the APK is not newer and AppSettings reports
            // default-browser mode, the APK file is deleted and a toast is shown.
            case 2049:
                DownloadTask installed = null;
                for (DownloadTask task : taskList) {
                    if (TextUtils.equals(task.getPackageName(), event.getMsg())) {
                        installed = task;
                        break;
                    }
                }
                if (installed == null) {
                    return;
                }
                adapter.notifyItemChanged(taskList.indexOf(installed));
                int oldVersionCode = PackageUtils.getInstalledVersionCode(getContext(), installed.getPackageName());
                int newApkVersionCode = PackageUtils.getApkVersionCode(getContext(), installed.getFilePath());
                // For example, installed 12 and APK 12 give false, so the file may be deleted; APK
                // 13 gives true and the file is kept.
                boolean updateInstall = newApkVersionCode > oldVersionCode;
                if (!updateInstall && AppSettings.getInstance().isDefaultBrowser()) {
                    try {
                        File file = new File(installed.getFilePath());
                        file.delete();
                        Context ctx = AppContextHolder.getAppContext();
                        String tip = ResourceUtils.getString(R.string.app_name) + ResourceUtils.getString(R.string.download_file_delete_auto);
                        ToastUtils.showTextToast(ctx, tip);
                    } catch (Exception e) {
                        Logger.warn(e.toString());
                    }
                }
                break;
        }
    }

    /**
     * Views are bound before the download listener and EventBus registrations so that later
     * callbacks find recyclerView set. refreshView then fills taskList before updateListVisibility
     * reads it. EventBus rejects registering the same subscriber twice, so this should run once
     * per panel.
     */
    public void bindViews(View view) {
        this.emptyLayout = view.findViewById(R.id.download_empty_layout);
        this.recyclerView = view.findViewById(R.id.download_recyclerview);
        this.contentLayout = view.findViewById(R.id.download_layout);

        tabLayout = view.findViewById(R.id.download_tab_layout);
        // Tabs come from DownloadConfig, and each tab's Integer tag later becomes currentTab.
        tabLayout.addTabs(DownloadConfig.getInstance().getTabs());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        downloadListener = new TaskListener(this);
        DownloadManager.getInstance().addListener(downloadListener);
        EventBus.getDefault().register(this);
        refreshView();
        updateListVisibility();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab whose tag is not an Integer is ignored and leaves the current list on
                // screen.
                if (tab.getTag() instanceof Integer) {
                    setCurrentTab(DownloadingPanelLayout.this, (Integer) tab.getTag());
                    refreshTaskList(DownloadingPanelLayout.this);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * These static helpers give the nested listener and the inner callbacks access to the panel's
     * fields. Each dereferences the panel passed in, so that panel must not be null.
     */
    public static RecyclerView getRecyclerView(DownloadingPanelLayout layout) {
        return layout.recyclerView;
    }

    public static void updateListVisibilityOf(DownloadingPanelLayout layout) {
        layout.updateListVisibility();
    }

    public DownloadTabLayout tabLayout;

    public static DownloadListener2 getDownloadListener(DownloadingPanelLayout layout) {
        return layout.downloadListener;
    }
    public static List<DownloadTask> getTaskList(DownloadingPanelLayout layout) {
        return layout.taskList;
    }





    public static int setCurrentTab(DownloadingPanelLayout taskRecordPanelLayout, int i) {
        taskRecordPanelLayout.currentTab = i;
        return i;
    }

    public static void refreshTaskList(DownloadingPanelLayout taskRecordPanelLayout) {
        taskRecordPanelLayout.refreshView();
    }

    /**
     * Undoes both registrations made in bindViews. Until it is called, DownloadManager keeps the
     * listener and EventBus keeps a strong reference to the panel.
     */
    public void unregisterListener() {
        DownloadManager.getInstance().removeListener(downloadListener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads taskList for the current tab, builds the adapter and its action and click listeners
     * only on the first call, then reattaches the adapter, gives it the new list and redraws every
     * row.
     */
    public final void refreshView() {
        loadTaskList();
        if (adapter == null) {
            adapter = new DownloadTaskAdapter(getContext(), taskList);
            adapter.setListener(new TaskActionListener() {
                @Override
                public void onRestart(DownloadTask task) {
                    restartTask(task);
                }

                @Override
                public void onOpenUrl(DownloadTask task) {
                    if (!TextUtils.isEmpty(task.getUrl())) {
                        IntentLauncher.openBrowser(getContext(), task.getUrl());
                    }
                }

                @Override
                public void onDelete(DownloadTask task) {
                    confirmDeleteTask(DownloadingPanelLayout.this, task);
                }
            });
            adapter.setItemClickListener(new RecyclerView.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view);
                }
            });
        }
        recyclerView.setAdapter(adapter);
        adapter.setTasks(taskList);
        adapter.notifyDataSetChanged();
        // Every refresh sends a show report with module 2 and the tab as channel, including
        // refreshes triggered by events, deletes and restarts.
        DownloadReportInfo info = new DownloadReportInfo();
        info.setEventName(DownloadReporter.getShowEventName(getContext()));
        info.setSource(DownloadReporter.getFromSource(getContext()));
        info.setModule(2);
        info.setChannel(currentTab);
        info.setTasks(taskList);
        DownloadReporter.reportTasksClick(info);

        // An empty list hides the content area and shows the empty layout; the recycler's own
        // visibility then follows the same rule as updateListVisibility.
        contentLayout.setVisibility(taskList.size() == 0 ? GONE : VISIBLE);
        emptyLayout.setVisibility(taskList.size() == 0 ? VISIBLE : GONE);

        boolean showList = taskList != null && taskList.size() != 0;
        recyclerView.setVisibility(showList ? VISIBLE : GONE);
    }

    /**
     * Shows the recycler only when taskList is non-null and non-empty; a null list, as before the
     * first load, hides it.
     */
    public final void updateListVisibility() {
        boolean showList = taskList != null && taskList.size() != 0;
        recyclerView.setVisibility(showList ? VISIBLE : GONE);
    }

    /**
     * Row clicks carry the row's holder in the view tag. A downloading row pauses or restarts its
     * download, and a downloaded row opens the file, installs the APK or launches the app. A click
     * report is sent unless the path returns early, for example when offline or when the action
     * button's tag is not a String.
     */
    private void onItemClick(View view) {
        if (view.getTag() == null || CollectionUtils.isEmpty(taskList)) {
            Logger.debug("116093 DownloadTaskAdapter item click tag null");
            return;
        }
        if (view.getTag() instanceof DownloadingItemHolder) {
            AppContextHolder.ensureInit();
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getAppContext())) {
                Logger.debug("116093 isNetworkAvailable Available false");
                AppContextHolder.ensureInit();
                Context ctx = AppContextHolder.getAppContext();
                String tip = ResourceUtils.getString(R.string.download_netbroken_tips);
                ToastUtils.showTextToast(ctx, tip);
                return;
            }
            try {
                Logger.debug("116093 isNetworkAvailable Available false");
                DownloadingItemHolder holder = (DownloadingItemHolder) view.getTag();
                DownloadTask task = taskList.get(holder.groupPosition);
                Object o = holder.actionButton.getTag();
                if (!(o instanceof String)) {
                    return;
                }
                String text = (String) o;
                // Compares the button tag with the current locale's pause text, so the tag must
                // come from the same string resource.
                if (text.equals(view.getResources().getString(R.string.pause))) {
                    Logger.debug("116093 task pause id :" + holder.childPosition);
                    DownloadManager.getInstance().pause(holder.childPosition);
                } else {
                    Context ctx = getContext();
                    // When the wifi-only preference is on and the network is mobile, the download
                    // waits for the user's answer in the dialog instead of starting at once.
                    boolean shouldTip = DownloadPrefs.isWifiRequired(ctx);
                    //如果开启了流量下载的提醒，且当前的网络为流量，则弹窗提醒
                    if (shouldTip && NetworkUtils.isNetworkAvailable(ctx)   && NetworkUtils.isMobileNetwork()) {
                        showDataNetworkDialog(task, ctx);
                    } else {
                        Logger.debug("116093 task start id :" + task.getDownloadId());
                        // A directory task is downloaded again by name into the default directory,
                        // and any other task goes back to its own path. Both calls pass
                        // downloadListener.
                        if (task.isDirectory()) {
                            DownloadManager.getInstance().downloadToDefaultDir(task.getUrl(), task.getName(), task.getMime(), false, downloadListener);

                        } else {
                            DownloadManager.getInstance().downloadToFile(task.getUrl(), task.getPath(), task.getMime(), false, downloadListener);
                        }
                    }
                }

                DownloadReportInfo info = new DownloadReportInfo();
                info.setEventName(DownloadReporter.getClickEventName(getContext()));
                info.setSource(DownloadReporter.getFromSource(getContext()));
                info.setModule(2);
                info.setChannel(currentTab);
                info.setTask(task);
                DownloadReporter.reportTaskClick(info);
            } catch (Exception e) {
                TraceLog.debug(e.toString());
            }

        } else if (view.getTag() instanceof DownloadedItemHolder) {
            DownloadedItemHolder holder = (DownloadedItemHolder) view.getTag();
            // Both file actions below first go through runIfFileExists, which offers a re-download
            // when the file is gone.
            DownloadTask task = taskList.get(holder.childPosition);
            String pkgName = task.getPackageName();
            if (TextUtils.isEmpty(pkgName)) {
                //非apk可能为音乐或者视频等格式，打开该文件
                runIfFileExists(task, new Action() {
                    @Override
                    public void perform() {
                        openTaskFile(task);
                    }
                });
            } else {
                //如果任务为应用，则打开应用
                CharSequence text = holder.statusView.getText();
                // Compared with the localized "not installed" string, so the holder must set its
                // status text from that resource.
                if (text.equals(getContext().getString(R.string.download_not_installed))) {
                    runIfFileExists(task, new Action() {
                        @Override
                        public void perform() {
                            installTaskFile(task);
                        }
                    });
                } else {
                    PackageUtils.launchApp(getContext(), pkgName);
                }
            }

            DownloadReportInfo info = new DownloadReportInfo();
            info.setEventName(DownloadReporter.getClickEventName(getContext()));
            info.setSource(DownloadReporter.getFromSource(getContext()));
            info.setModule(2);
            info.setChannel(currentTab);
            info.setTask(task);
            DownloadReporter.reportTaskClick(info);
        }
    }

    /**
     * Asks before downloading over mobile data. Confirm dismisses the dialog, turns the wifi-only
     * preference off if "don't remind" was checked, then starts the same directory or file
     * download as a direct click. Cancel only closes the dialog.
     */
    public final void showDataNetworkDialog(DownloadTask task, final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.file_download_data_network_dialog,
                null, false);
        TextView messageView = view.findViewById(R.id.message);
        String dataMessage = context.getString(R.string.tips_data_network_message_without_size);
        messageView.setText(dataMessage);
        final CheckBox notAlertBox = view.findViewById(R.id.cb_not_alert);
        TouchAreaUtils.expandTouchArea(notAlertBox);
        // Tapping the label beside the checkbox also toggles it.
        view.findViewById(R.id.tv_not_alert).setOnClickListener(v -> toggleCheckBoxOnRowClick(notAlertBox,v));
        CustomDialog.ConfirmClickListener confirmListener = new CustomDialog.ConfirmClickListener() {
            @Override
            public void onConfirmClick(CustomDialog customDialog) {
                customDialog.dismiss();
                boolean checked = notAlertBox.isChecked();
                if (checked) {
                    DownloadPrefs.setWifiRequired(context, false);
                }
                Logger.debug("116093 task start id :" + task.getDownloadId());
                if (task.isDirectory()) {
                    DownloadManager.getInstance().downloadToDefaultDir(task.getUrl(), task.getName(), task.getMime(), false, getDownloadListener(DownloadingPanelLayout.this));

                } else {
                    DownloadManager.getInstance().downloadToFile(task.getUrl(), task.getPath(), task.getMime(), false, getDownloadListener(DownloadingPanelLayout.this));
                }
            }
        };

        CustomDialog dialog = new CustomDialog.Builder(context)
                .setCustomView(view)
                .setDismissable(true)
                .setCancelButton(R.string.base_cancel, null)
                .setContentHeight(17)
                .setConfirmButton(R.string.base_ok, confirmListener)
                .getDialog();
        dialog.showInContext();
    }

    public static void toggleCheckBoxOnRowClick(final CheckBox notAlertBox, View v) {
        boolean check = !notAlertBox.isChecked();
        notAlertBox.setChecked(check);
    }

    public static void toggleCheckBoxOnDeleteClick(CheckBox checkBox, View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }

    public static void confirmDeleteTask(DownloadingPanelLayout taskRecordListPanel, DownloadTask task) {
        taskRecordListPanel.showDeleteConfirmDialog(task);
    }

    /**
     * Confirm passes the same inflated layout to onDeleteConfirmed, which reads the checkbox state
     * at the moment of the tap.
     */
    public final void showDeleteConfirmDialog(DownloadTask task) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout = inflater.inflate(R.layout.file_download_delete_confirm_dialog, null, false);
        CheckBox checkBox = layout.findViewById(R.id.cb_delete_select);
        TouchAreaUtils.expandTouchArea(checkBox);
        layout.findViewById(R.id.tv_delete_select).setOnClickListener(v -> toggleCheckBoxOnDeleteClick(checkBox,v));
        TextView title = layout.findViewById(R.id.delete_title);
        title.setText(getContext().getString(R.string.tips_body_delete_select_dialog_title));
        CustomDialog dialog = new CustomDialog.Builder(getContext())
                .setCustomView(layout)
                .setDismissable(true)
                .setCancelButton(R.string.base_cancel, null)
                .setContentHeight(17)
                .setConfirmButton(R.string.base_ok, dialog1 -> onDeleteConfirmed(layout, task, dialog1))
                .getDialog();
        dialog.showInContext();
    }

    /**
     * The checkbox decides what deleteTask passes on. The success toast, the reload and the
     * dismissal follow the call directly, without checking any result.
     */
    private void onDeleteConfirmed(View layout, DownloadTask task, CustomDialog dialog) {
        CheckBox checkBox = layout.findViewById(R.id.cb_delete_select);
        boolean deleteFile = checkBox.isChecked();
        deleteTask(deleteFile, task);
        ToastUtils.showToast(getContext(), R.string.app_download_delete_success);
        refreshView();
        updateListVisibility();
        dialog.dismiss();
    }

    /**
     * Passes the checkbox choice through as the third argument of clearTask; restartTask passes
     * true in that position.
     */
    public final void deleteTask(boolean deleteFile, DownloadTask task) {
        DownloadManager.getInstance().clearTask(task.getDownloadId(), task.getPath(), deleteFile);
    }

    /**
     * Runs action only when the task's file path exists on disk. Otherwise it shows a dialog built
     * with setDismissable(false), whose confirm restarts the download through restartTask and
     * whose cancel does nothing.
     */
    public final void runIfFileExists(DownloadTask task, Action action) {
        File file = new File(task.getFilePath());
        boolean notExisted = !file.exists();
        if (notExisted) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
            builder.setTitleText(R.string.download_file_delete_redownload_title)
                    .setConfirmButton(R.string.download_more_redownload, new CustomDialog.ConfirmClickListener() {
                        @Override
                        public void onConfirmClick(CustomDialog customDialog) {
                            customDialog.dismiss();
                            restartTask(task);
                        }
                    })
                    .setContentHeight(17)
                    .setDismissable(false)
                    .setCancelButton(R.string.base_cancel, null)
                    .getDialog()
                    .showInContext();
        } else {
            action.perform();
        }
    }

    /**
     * A panel whose view tag is the string "recent" limits results to DownloadConfig's max recent
     * count; any other panel passes -1. A currentTab outside 1 to 4 leaves taskList as it was,
     * which is null before the first load.
     */
    public final void loadTaskList() {
        int maxResultCount = -1;
        if (getTag() instanceof String) {
            //如果tag为recent说明需要最近下载的某些记录
            if (TextUtils.equals((String) getTag(), "recent")) {
                int count = DownloadConfig.getInstance().getMaxRecentCount();
                maxResultCount = count;
            }
        }
        switch (currentTab) {
            case 1:
                taskList = DownloadManager.getInstance().getTasks(maxResultCount);
                break;
            case 2:
                taskList = DownloadManager.getInstance().getTasksByType(ApkHolderClass.class, maxResultCount);
                break;
            case 3:
                taskList = DownloadManager.getInstance().getTasksByType(ImageCategory.class, maxResultCount);
                break;
            case 4:
                taskList = DownloadManager.getInstance().getTasksByType(DocumentCategory.class, maxResultCount);
                break;
            default:
        }
    }

    private void installTaskFile(DownloadTask task) {
        PackageUtils.installApk(getContext(), task.getFilePath());
    }

    /**
     * The intent is built from the file path and MIME type and is also given taskList. A failure
     * to start it, such as no app handling that type, is logged and shown as an open-failure
     * toast.
     */
    private void openTaskFile(DownloadTask task) {
        try {
            getContext().startActivity(IntentUtils.createOpenFileIntent(getContext(), task.getFilePath(), task.getMime(), taskList));
        } catch (Exception err) {
            Logger.error(err);
            ToastUtils.showToast(getContext(), R.string.app_open_fail);
        }
    }

    /**
     * Deferred step for runIfFileExists; it runs at once, on the caller's thread, when the file
     * exists.
     */
    public interface Action {
        void perform();
    }

    /**
     * Clears the old record with true as the third argument, then downloads the same URL and name
     * into the default download path with a null listener, unlike the click and dialog paths,
     * which pass downloadListener. If clearTask throws, no new download starts and the error is
     * only logged.
     */
    public void restartTask(DownloadTask task) {
        try {
            DownloadManager.getInstance().clearTask(task.getDownloadId(), task.getPath(), true);
            DownloadManager.getInstance().downloadToDirectory(task.getUrl(), task.getName(), DownloadManager.getInstance().getDefaultDownloadPath(), task.getMime(), false, null);
            refreshView();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.warn(e.toString());
        }
    }

    /**
     * Public entry for code outside the panel to reload the list, which also sends a show report.
     */
    public void refreshAfterChange() {
        refreshView();
    }

    /**
     * Looks up the stored record and hands it to restartTask, which clears it and downloads again
     * rather than continuing. If getTaskRecord returns null, the resulting exception is caught and
     * logged inside restartTask.
     */
    public void resumeTaskById(String id) {
        DownloadTask task = DownloadManager.getInstance().getTaskRecord(id);
        restartTask(task);
    }
}
