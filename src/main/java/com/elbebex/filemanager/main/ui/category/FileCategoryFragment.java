/*
 * Shows the full category page: a title bar, a paged grid of every category type, and up to four
 * recently opened txt files. Every resume calls refresh. The first time, setupGrid builds the
 * items, wires click routing, and loads each category's file list on a background task, updating
 * the recent files when that finishes. Later resumes redraw the grid and run only the full-file
 * scan task, keeping the per-category lists already set. The recent txt list is re-read from
 * RecentTxtDao on each refresh and kept in recentFiles, which onClick indexes to open the matching
 * reader.
 */
package com.elbebex.filemanager.main.ui.category;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.db.bean.RecentTxt;
import com.elbebex.filemanager.main.base.BaseFragment;
import com.elbebex.filemanager.main.image.activity.EditAbleListActivity;
import com.elbebex.filemanager.main.recenttxt.FileRecentTxtActivity;
import com.elbebex.filemanager.views.FileTitleBarView;
import com.elbebex.filemanager.views.PageGridView;
import com.elbebex.tools.filemanager.R;

import app.listener.FileScanListener;

import app.media.FileManagerUtils;
import app.media.ResourceUtils;
import app.media.TxtReaderLauncher;
import app.filedb.RecentTxtDao;
import app.filetype.MimeTypeManager;
import filepicker.FilePickerManager;
import filepicker.ItemListProcessor;
import fileitem.ItemBeanImpl;
import filescan.RecentFileLoader;
import app.state.FileScanState;
import launcher.ActivityLauncher;
import statusbar.StatusBarUtils;

import app.filecategory.AudioCategory;
import app.filecategory.FileCategory;
import app.filecategory.OtherMimeType;
import app.filecategory.PhoneMimeType;
import app.filecategory.RecentMimeType;
import app.filecategory.ApkHolderClass;
import app.filecategory.ArchiveCategory;
import app.filecategory.DocumentCategory;
import app.filecategory.HtmlCategory;
import app.filecategory.ImageCategory;
import app.filecategory.ApkCategory;
import task.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FileCategoryFragment extends BaseFragment implements FileScanListener, View.OnClickListener {

    private FileTitleBarView titleBar;
    /**
     * Bound in initViews; setupGrid and refresh assume it is already set.
     */
    private PageGridView<CategoryItem> gridView;
    /**
     * Null until setupGrid runs; refresh uses null to decide between building and redrawing.
     */
    private List<CategoryItem> items;
    private LinearLayout recentAllParent;
    private View recentDivider;
    private FrameLayout recentFile1Parent;
    private TextView recentFile1;
    private FrameLayout recentFile2Parent;
    private TextView recentFile2;
    private FrameLayout recentFile3Parent;
    private TextView recentFile3;
    private FrameLayout recentFile4Parent;
    private TextView recentFile4;

    /**
     * Latest query result from RecentTxtDao; row clicks index into it, so it must hold what the
     * rows display.
     */
    private ArrayList<RecentTxt> recentFiles;

    /**
     * Back-button handler on the title bar; it finishes the host activity.
     */
    private void exitActivity() {
        getActivity().finish();
    }

    /**
     * Cuts at the last dot: "notes.v2.txt" becomes "notes.v2", a name with no dot is unchanged,
     * and ".bashrc" becomes an empty string because the dot is at index 0.
     */
    private static String trimExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * 刷新界面
     */
    private void refresh() {
        // The first resume builds the grid; setupGrid's own task also calls updateRecentFiles when
        // it finishes, so on that path the recent list is read twice.
        if (items == null) {
            setupGrid();
        } else {
            // Redraws with the current lists before the scan task runs, then again when it
            // completes.
            gridView.notifyDataChanged();
            loadCategorySizes();
        }
        updateRecentFiles();
    }

    /**
     * Unlike setupGrid's task, this one does not recompute per-category lists; it only triggers
     * the full scan when needed.
     */
    private void loadCategorySizes() {
        FileManagerUtils.scanListener = this;
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskCallback<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // Scans when the shared cache is empty or a scan is flagged as running.
                if (FileManagerUtils.allFiles.isEmpty() || FileScanState.isScanning) {
                    FileManagerUtils.scanAllFiles();
                }
                return null;
            }

            @Override
            public void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);

                if (gridView != null) {
                    gridView.notifyDataChanged();
                    FileManagerUtils.clearScanListener();
                }
            }
        });
    }

    private void updateRecentFiles() {
        // 更新最近的txt
        recentFiles = RecentTxtDao.getInstance().queryRecent();
        // The query above runs even when the views are not bound yet, so recentFiles is filled for
        // onClick regardless.
        if(recentAllParent==null || recentDivider==null){
            return;
        }
        // Rows are shown in order and the surplus ones hidden; for example, with 2 files rows 1
        // and 2 get names, and rows 3 and 4 are set to GONE. Row 1 is never hidden in this branch
        // because the size is at least 1 here.
        if (recentFiles.size() != 0) {
            recentAllParent.setVisibility(View.VISIBLE);
            recentDivider.setVisibility(View.VISIBLE);
            if (recentFiles.size() >= 1) {
                recentFile1Parent.setVisibility(View.VISIBLE);
                recentFile1.setText(trimExtension(recentFiles.get(0).getFileName()));
            }
            if (recentFiles.size() >= 2) {
                recentFile2Parent.setVisibility(View.VISIBLE);
                recentFile2.setText(trimExtension(recentFiles.get(1).getFileName()));
            }
            if (recentFiles.size() >= 3) {
                recentFile3Parent.setVisibility(View.VISIBLE);
                recentFile3.setText(trimExtension(recentFiles.get(2).getFileName()));
            }
            if (recentFiles.size() >= 4) {
                recentFile4Parent.setVisibility(View.VISIBLE);
                recentFile4.setText(trimExtension(recentFiles.get(3).getFileName()));
            }
            if (recentFiles.size() < 4) {
                recentFile4Parent.setVisibility(View.GONE);
            }
            if (recentFiles.size() < 3) {
                recentFile3Parent.setVisibility(View.GONE);
            }
            if (recentFiles.size() < 2) {
                recentFile2Parent.setVisibility(View.GONE);
            }
        } else {
            // An empty list hides the whole block and divider; the individual rows keep their
            // earlier visibility.
            recentAllParent.setVisibility(View.GONE);
            recentDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.recent_txt_file1_parent || i == R.id.recent_txt_file1) {
            if (recentFiles.size() >= 1) {
                // The entry is stamped with the current time and saved before the reader opens, so
                // the stored access time reflects this open.
                recentFiles.get(0).setLastAccessTime(System.currentTimeMillis());
                RecentTxtDao.getInstance().saveOrUpdate(recentFiles.get(0));
                TxtReaderLauncher.openTxtReader(getContext(), recentFiles.get(0).getFilePath());
            }
        } else if (i == R.id.recent_txt_file2_parent || i == R.id.recent_txt_file2) {
            if (recentFiles.size() >= 2) {
                recentFiles.get(1).setLastAccessTime(System.currentTimeMillis());
                RecentTxtDao.getInstance().saveOrUpdate(recentFiles.get(1));
                TxtReaderLauncher.openTxtReader(getContext(), recentFiles.get(1).getFilePath());
            }
        } else if (i == R.id.recent_txt_file3_parent || i == R.id.recent_txt_file3) {
            if (recentFiles.size() >= 3) {
                recentFiles.get(2).setLastAccessTime(System.currentTimeMillis());
                RecentTxtDao.getInstance().saveOrUpdate(recentFiles.get(2));
                TxtReaderLauncher.openTxtReader(getContext(), recentFiles.get(2).getFilePath());
            }
        } else if (i == R.id.recent_txt_file4_parent || i == R.id.recent_txt_file4) {
            if (recentFiles.size() >= 4) {
                recentFiles.get(3).setLastAccessTime(System.currentTimeMillis());
                RecentTxtDao.getInstance().saveOrUpdate(recentFiles.get(3));
                TxtReaderLauncher.openTxtReader(getContext(), recentFiles.get(3).getFilePath());
            }
        } else if (i == R.id.recent_txt_file_more) {
            // "More" opens the full recent-txt screen without using recentFiles.
            Intent intent = new Intent(getContext(), FileRecentTxtActivity.class);
            ActivityLauncher.start(getContext(), intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets the grid and recent list reflect changes made in screens
        // opened from here.
        refresh();
    }

    @Override
    public int getLayoutId() {
        // Layout the base fragment inflates, which holds every view bound in initViews.
        return R.layout.file_downloaded_category_layout;
    }

    @Override
    public void initViews(View view) {
        //初始化标题栏
        titleBar = view.findViewById(R.id.file_browser_activity_title);
        ((RelativeLayout.LayoutParams) titleBar.getLayoutParams()).topMargin = StatusBarUtils.getStatusBarHeight(getContext());
        titleBar.setTitle(getString(R.string.file_activity_title));
        titleBar.setTitleBarBackListener(() -> exitActivity());

        gridView = view.findViewById(R.id.file_manager_category_pagegridview);
        recentAllParent = view.findViewById(R.id.recent_txt_file_all_parent);
        recentDivider = view.findViewById(R.id.recent_txt_divider);
        recentFile1Parent = view.findViewById(R.id.recent_txt_file1_parent);
        // Container and text both get this listener because onClick accepts either id for the same
        // row.
        recentFile1Parent.setOnClickListener(this);
        recentFile1 = view.findViewById(R.id.recent_txt_file1);
        recentFile1.setOnClickListener(this);
        recentFile2Parent = view.findViewById(R.id.recent_txt_file2_parent);
        recentFile2Parent.setOnClickListener(this);
        recentFile2 = view.findViewById(R.id.recent_txt_file2);
        recentFile2.setOnClickListener(this);
        recentFile3Parent = view.findViewById(R.id.recent_txt_file3_parent);
        recentFile3Parent.setOnClickListener(this);
        recentFile3 = view.findViewById(R.id.recent_txt_file3);
        recentFile3.setOnClickListener(this);
        recentFile4Parent = view.findViewById(R.id.recent_txt_file4_parent);
        recentFile4Parent.setOnClickListener(this);
        recentFile4 = view.findViewById(R.id.recent_txt_file4);
        recentFile4.setOnClickListener(this);
        view.findViewById(R.id.recent_txt_file_more).setOnClickListener(this);
    }

    @Override
    public void refreshGrid() {
        // Called through FileScanListener; it redraws only and loads nothing.
        if (gridView != null)
            gridView.notifyDataChanged();
    }

    private void setupGrid() {
        // The full set of category types, unlike the card's quick types.
        List<FileCategory> categories = MimeTypeManager.getInstance().getTypes();
        items = new ArrayList<>();
        for (FileCategory category : categories) {
            items.add(new CategoryItem(category, getContext().getString(category.getNameRes()), category.getIconRes()));
        }
        gridView.setData(items);
        gridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CategoryItem categoryItem = items.get(position);
                // The recent category starts an implicit action limited to this app's package,
                // tagged with where it came from.
                if (categoryItem.getCategory().getClass().getSimpleName().equals(RecentMimeType.class.getSimpleName())) {
                    Intent intent = new Intent();
                    intent.setAction("wifi.intent.action.FM_DOWNLOAD");
                    intent.putExtra("from", "category_download");
                    intent.setPackage(getContext().getPackageName());
                    ActivityLauncher.start(getContext(), intent);
                } else if (categoryItem.getCategory().getClass().getSimpleName().equals(PhoneMimeType.class.getSimpleName())) {
                    // Same single-selection picker as on the card, but bound to this fragment so
                    // the result returns here; request code is 1.
                    FilePickerManager.INSTANCE.withFragment(FileCategoryFragment.this)
                            .setMaxCount(1)
                            .setFilter(new ItemListProcessor() {
                                @NotNull
                                @Override
                                public ArrayList<ItemBeanImpl> filter(@NotNull ArrayList<ItemBeanImpl> list) {
                                    // Same copy-through filter: a non-empty list comes back as a
                                    // new list with the same items, an empty one as the input.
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
                } else {
                    // Only ImageCategory leaves early; every other category, ApkCategory included,
                    // continues to the detail screen below.
                    if (!categoryItem.getCategory().getClass().getSimpleName().equals(ApkCategory.class.getSimpleName())) {
                        if (categoryItem.getCategory().getClass().getSimpleName().equals(ImageCategory.class.getSimpleName())) {
                            Intent intent = new Intent(getContext(), EditAbleListActivity.class);
                            intent.putExtra("title", ResourceUtils.getString(R.string.type_image));
                            intent.putExtra("page_type", "photo_global");
                            ActivityLauncher.start(getContext(), intent);
                            // Returning here keeps the image branch from also opening the detail
                            // activity.
                            return;
                        }
                        if (!categoryItem.getCategory().getClass().getSimpleName().equals(ApkHolderClass.class.getSimpleName())
                                && !categoryItem.getCategory().getClass().getSimpleName().equals(DocumentCategory.class.getSimpleName())
                                && !categoryItem.getCategory().getClass().getSimpleName().equals(ArchiveCategory.class.getSimpleName())
                                && !categoryItem.getCategory().getClass().getSimpleName().equals(AudioCategory.class.getSimpleName())
                                && !categoryItem.getCategory().getClass().getSimpleName().equals(HtmlCategory.class.getSimpleName())) {
                            categoryItem.getCategory().getClass().getSimpleName().equals(OtherMimeType.class.getSimpleName());
                        }
                    }
                    // every remaining category opens the detail list
                    Intent intent = new Intent(getContext(), FileCategoryDetailActivity.class);
                    // The category Class is the "source" extra, the same key the card uses.
                    intent.putExtra("source", categoryItem.getCategory().getClass());
                    ActivityLauncher.start(getContext(), intent);
                }
            }
        });
        // Set before the task starts; it is cleared in onPostExecute.
        FileManagerUtils.scanListener = this;
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskCallback<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // Runs off the main thread and replaces each item's list; the grid sees the new
                // counts only after notifyDataChanged in onPostExecute.
                for (CategoryItem categoryItem : gridView.getDatas()) {
                    Class<? extends FileCategory> categoryClass = categoryItem.getCategory().getClass();
                    if (categoryClass.getSimpleName().equals(RecentMimeType.class.getSimpleName())) {
                        categoryItem.setFileInfos(RecentFileLoader.loadRecentFiles());
                    } else if (categoryClass.getSimpleName().equals(PhoneMimeType.class.getSimpleName())) {
                        categoryItem.setFileInfos(FileManagerUtils.getFilesForCategory(categoryClass, true));
                    } else {
                        categoryItem.setFileInfos(FileManagerUtils.getFilesForCategory(categoryClass, false));
                    }
                }
                // Same scan condition as loadCategorySizes, run after the per-category lists are
                // filled.
                if (FileManagerUtils.allFiles.isEmpty() || FileScanState.isScanning) {
                    FileManagerUtils.scanAllFiles();
                }
                return null;
            }

            @Override
            public void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);

                // The redraw and listener clear are skipped if the grid was never bound.
                if (gridView != null) {
                    gridView.notifyDataChanged();
                    FileManagerUtils.clearScanListener();
                }

                //更新最近的txt
                updateRecentFiles();
            }
        });
    }

    /**
     * Grid cell model shared by the card and the fragment: a category, its display name and icon,
     * and the files found for it.
     */
    public static class CategoryItem implements PageGridView.GridItem {
        private FileCategory category;
        /**
         * Starts as an empty list, so getCount returns 0 before any load finishes.
         */
        private List<FileInfo> fileInfos = new ArrayList<>();
        private String name;
        private int iconRes;

        public CategoryItem(FileCategory category, String name, int iconRes) {
            this.category = category;
            this.name = name;
            this.iconRes = iconRes;
        }

        public FileCategory getCategory() {
            return category;
        }

        /**
         * Replaces the list reference; both screens call this from a background task, so getCount
         * must not be left with null.
         */
        public void setFileInfos(List<FileInfo> fileInfos) {
            this.fileInfos = fileInfos;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getCount() {
            // The count shown in the grid is the size of the current file list.
            return fileInfos.size();
        }

        @Override
        public void loadIcon(ImageView imageView) {
            // Icons come from the resource id captured at construction.
            imageView.setImageResource(iconRes);
        }

        @Override
        public void bindView(View itemView) {

        }
    }
}
