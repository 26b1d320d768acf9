/*
 * Shows a card with a grid of quick file categories and a cleanup entry that displays free-space
 * text. Each time the card becomes visible, refreshCard updates the cleanup view and either builds
 * the grid, the first time, or reloads the per-category file lists on a background task and
 * redraws the grid afterwards. A grid click needs write-storage permission; without it the
 * position is stored and a permission request is sent. EntryHandler is registered on inflate and
 * unregistered on detach, and waits for the permission result to reload sizes and open the stored
 * position. Before each load the card sets itself as the shared scan listener, and clears it once
 * the load finishes.
 */
package com.elbebex.filemanager.main.ui.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elbebex.filemanager.main.image.activity.EditAbleListActivity;
import com.elbebex.filemanager.views.PageGridView;
import com.elbebex.tools.filemanager.R;

import app.media.FileManagerUtils;
import app.media.ResourceUtils;
import app.filetype.MimeTypeManager;
import app.filecategory.FileCategory;
import app.filecategory.ImageCategory;
import app.filecategory.PhoneMimeType;
import app.filecategory.RecentMimeType;
import download.report.DownloadReporter;
import filepicker.FilePickerManager;
import filepicker.ItemListProcessor;
import fileitem.ItemBeanImpl;
import filescan.RecentFileLoader;
import app.listener.FileScanListener;
import app.state.FileScanState;
import launcher.ActivityLauncher;
import collection.CollectionUtils;
import permission.PermissionResultEvent;
import permission.PermissionUtils;
import appcontext.AppContextHolder;
import handler.CodedMessageHandler;
import task.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FileCategoryEntryCard extends ConstraintLayout implements FileScanListener, View.OnClickListener {

    /**
     * The message codes EntryHandler is registered for; handleMessage acts only on 2000. The array
     * is static, so every card instance passes the same one.
     */
    private static int[] messageCodes = new int[]{2000};

    private PageGridView<FileCategoryFragment.CategoryItem> gridView;
    /**
     * Stays null until setupGrid runs; refreshCard treats null as "grid not built yet".
     */
    private List<FileCategoryFragment.CategoryItem> items;
    private TextView cleanAmountView;
    private TextView cleanEntryView;
    /**
     * Position clicked while permission was missing, read by EntryHandler after a grant; it stays
     * 0 if nothing was stored.
     */
    private int pendingPosition;
    private EntryHandler messageHandler;

    public FileCategoryEntryCard(Context context) {
        super(context);
    }

    public FileCategoryEntryCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileCategoryEntryCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Routes a clicked grid position to a screen based on the category's simple class name. An
     * empty list or a position at or past the size does nothing; for example, with 4 items,
     * position 4 is ignored.
     */
    private void openCategory(int position) {
        if (!CollectionUtils.isEmpty(items) && items.size() > position) {
            FileCategoryFragment.CategoryItem categoryItem = items.get(position);
            String simpleName = categoryItem.getCategory().getClass().getSimpleName();
            // Matching uses simple names rather than Class identity, so any category class with
            // the same simple name takes the same branch.
            if (simpleName.equals(PhoneMimeType.class.getSimpleName())) {
                // The phone category opens the file picker for a single selection, directories
                // included, with request code 1; the card's context must be an Activity for the
                // cast.
                FilePickerManager.INSTANCE.withActivity(((Activity) getContext()))
                        .setMaxCount(1)
                        .setFilter(new ItemListProcessor() {
                            @NotNull
                            @Override
                            public ArrayList<ItemBeanImpl> filter(@NotNull ArrayList<ItemBeanImpl> list) {
                                // Returns a new list with the same items in the same order when
                                // the input is non-empty, otherwise returns the input itself.
                                if (list != null && list.size() != 0) {
                                    ArrayList<ItemBeanImpl> arrayList = new ArrayList<>();
                                    for (ItemBeanImpl itemBean : list) {
                                        arrayList.add(itemBean);
                                    }

                                    return arrayList;
                                } else {
                                    return list;
                                }
                            }
                        })
                        .setSkipDir(false)
                        .start(1);
            } else if(simpleName.equals(ImageCategory.class.getSimpleName())) {
                // Images open the editable list screen, identified by a title string and the page
                // type extra.
                Intent intent = new Intent(getContext(), EditAbleListActivity.class);
                intent.putExtra("title", ResourceUtils.getString(R.string.type_image));
                intent.putExtra("page_type", "photo_global");
                ActivityLauncher.start(getContext(), intent);
            } else {
                Intent intent = new Intent(getContext(), FileCategoryDetailActivity.class);
                // The category Class object is passed as the "source" extra so the detail screen
                // can tell which category to list.
                intent.putExtra("source", categoryItem.getCategory().getClass());
                ActivityLauncher.start(getContext(), intent);
            }
        }
    }

    private void setupGrid() {
        // The card uses only the quick types; the full category page builds its grid from getTypes
        // instead.
        List<FileCategory> categories = MimeTypeManager.getInstance().getQuickTypes();
        items = new ArrayList<>();
        for (FileCategory category : categories) {
            items.add(new FileCategoryFragment.CategoryItem(category, getContext().getString(category.getNameRes()), category.getIconRes()));
        }
        // gridView comes from onFinishInflate, so setupGrid must run after inflation.
        gridView.setData(items);
        gridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Permission is checked on every click, not only once, because it can be revoked
                // while the card exists.
                if (PermissionUtils.hasPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    openCategory(position);
                } else {
                    // remember the item so it can be opened once the permission is granted
                    pendingPosition = position;
                    // Request code 1000 is the value EntryHandler compares against when the result
                    // arrives.
                    PermissionUtils.requestPermissions((Activity) getContext(), null, 1000, true, "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        });
        // Fills the newly built items with their file lists so the grid shows counts.
        refreshSizes();
    }

    private void updateCleanupView() {
        // These views are null until onFinishInflate has run, so an early call does nothing.
        if (cleanAmountView == null || cleanEntryView == null) {
            return;
        }
        String sizeString = FileManagerUtils.getFreeSpaceText();
        // With no free-space text, the amount line is hidden and the entry button switches to the
        // other background.
        if (TextUtils.isEmpty(sizeString)) {
            cleanAmountView.setVisibility(GONE);
            cleanEntryView.setBackground(getResources().getDrawable(R.drawable.file_main_connect_btn_bg));
        } else {
            cleanAmountView.setVisibility(VISIBLE);
            String text = getResources().getString(R.string.clean_size_tag01, sizeString);
            cleanAmountView.setText(text);
            cleanEntryView.setBackground(getResources().getDrawable(R.drawable.file_main_clean_btn_bg));
            // The color span covers characters 0 to sizeString.length(), so the format resource is
            // expected to begin with the size; for example, a size of "1.2GB" colors the first 5
            // characters.
            SpannableString ss = new SpannableString(cleanAmountView.getText().toString());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffff8200);
            ss.setSpan(colorSpan, 0, sizeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cleanAmountView.setText(ss);
        }
        // Runs on every update, so a show event is reported each time the card becomes visible.
        DownloadReporter.reportFileShow(DownloadReporter.getFromSource(getContext()),
                DownloadReporter.buildCategoryJson(getContext().getString(R.string.file_cleanup)));
    }

    /**
     * The first visible refresh builds the grid, which loads sizes itself; later refreshes only
     * reload sizes.
     */
    private void refreshCard() {
        updateCleanupView();
        if (items == null) {
            setupGrid();
        } else {
            refreshSizes();
        }
    }

    private void refreshSizes() {
        // Set before the permission check; only a completed load's onPostExecute clears it.
        FileManagerUtils.scanListener = this;
        if (PermissionUtils.hasPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            TaskExecutor.getInstance().execute(new TaskExecutor.TaskCallback<Boolean>() {
                @Override
                public Boolean doInBackground() {
                    if (gridView != null) {
                        // Runs off the main thread and replaces each item's file list; the grid is
                        // redrawn only in onPostExecute.
                        for (FileCategoryFragment.CategoryItem categoryItem : gridView.getDatas()) {
                            Class<? extends FileCategory> categoryClass = categoryItem.getCategory().getClass();
                            // Recent files come from their own loader; the phone category asks
                            // FileManagerUtils with true, and every other category with false.
                            if (categoryClass.getSimpleName().equals(RecentMimeType.class.getSimpleName())) {
                                categoryItem.setFileInfos(RecentFileLoader.loadRecentFiles());
                            } else if (categoryClass.getSimpleName().equals(PhoneMimeType.class.getSimpleName())) {
                                categoryItem.setFileInfos(FileManagerUtils.getFilesForCategory(categoryClass, true));
                            } else {
                                categoryItem.setFileInfos(FileManagerUtils.getFilesForCategory(categoryClass, false));
                            }
                        }
                        // A full scan runs when the shared file cache is empty or a scan is
                        // flagged as running.
                        if (FileManagerUtils.allFiles.isEmpty() || FileScanState.isScanning) {
                            FileManagerUtils.scanAllFiles();
                        }
                    }
                    // The result is unused; onPostExecute relies only on the side effects of
                    // doInBackground.
                    return null;
                }

                @Override
                public void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);

                    if (gridView != null) {
                        gridView.notifyDataChanged();
                        // The listener is cleared only when the grid still exists at completion.
                        FileManagerUtils.clearScanListener();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the cleanup entry is registered with this listener; it sends the clean broadcast,
        // then reports the click.
        if (id == R.id.file_clean_entry_tv) {
            FileManagerUtils.sendCleanBroadcast(getContext());
            DownloadReporter.reportFileClick(DownloadReporter.getFromSource(getContext()),
                    DownloadReporter.buildCategoryJson(getContext().getString(R.string.file_cleanup)));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the registration in onFinishInflate so the global holder stops delivering
        // messages to a detached card.
        AppContextHolder.unregisterHandler(messageHandler);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The handler is created and registered here, before the views are looked up.
        messageHandler = new EntryHandler(messageCodes);
        AppContextHolder.registerHandler(messageHandler);
        gridView = findViewById(R.id.file_manager_category_ridview);
        cleanAmountView = findViewById(R.id.file_clean_amount_tv);
        cleanEntryView = findViewById(R.id.file_clean_entry_tv);
        // The layout must contain the cleanup entry view, since the listener is set without a null
        // check.
        cleanEntryView.setOnClickListener(this);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires when an ancestor changes visibility, so the card
        // refreshes whenever it becomes visible by either route.
        if (visibility == VISIBLE) {
            refreshCard();
        }
    }

    @Override
    public void refreshGrid() {
        if (gridView != null)
            gridView.notifyDataChanged();
    }

    /**
     * Inner handler that reaches the card's fields and receives only the registered message codes.
     */
    private class EntryHandler extends CodedMessageHandler {
        public EntryHandler(int[] messageCodes) {
            super(messageCodes);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2000:
                    // Only messages carrying a PermissionResultEvent are handled.
                    if (msg.obj != null && msg.obj instanceof PermissionResultEvent) {
                        PermissionResultEvent event = ((PermissionResultEvent) msg.obj);
                        // Both the request code and the current permission state must match; on a
                        // denial nothing happens and pendingPosition keeps its value.
                        if (1000 == event.getRequestCode() && PermissionUtils.hasPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            refreshSizes();
                            if (gridView != null) {
                                // Opens the stored position 200 ms later; openCategory's bounds
                                // check still applies to that position.
                                gridView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        openCategory(pendingPosition);
                                    }
                                }, 200);
                            }
                        }
                    }
                    break;
            }
        }
    }
}
