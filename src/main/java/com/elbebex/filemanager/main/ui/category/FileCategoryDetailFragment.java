/*
 * Category list page that loads the files of its category off the main thread and shows a
 * selection summary in edit mode. refreshAdapter queries FileManagerUtils in a background task,
 * optionally after a full scan. It then fills in missing APK details or image thumbnails item by
 * item, posting each change to the adapter on the main thread. Finally it resets the whole list
 * and removes media records whose files are gone. onResume looks up the summary views that
 * updateBottomBar fills, so the bar stays untouched until those views are found.
 */
package com.elbebex.filemanager.main.ui.category;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.main.base.FileBasePage;
import com.elbebex.tools.filemanager.R;

import java.io.File;
import java.util.ArrayList;

import log.Logger;

import app.media.FileManagerUtils;
import app.media.ImageLoadUtils;
import app.media.ResourceUtils;

import screen.DensityUtils;

import app.AppContextHolder;

import task.TaskExecutor;

import app.filecategory.ApkCategory;
import app.filecategory.ImageCategory;

import app.util4.FileSizeUtils;
import app.util4.PackageUtils;
import app.media.ThreadUtils;

public class FileCategoryDetailFragment extends FileBasePage {

    public RelativeLayout selectCountParent;
    public TextView selectCountText;

    @Override
    public void updateBottomBar() {
        // deleteCount comes from the base page's selection; the summary shows only in edit mode
        // and only with at least one selected file.
        super.updateBottomBar();
        int deleteCount = countDeleteSelected();
        if (editMode) {
            if (selectCountParent != null) {
                if (deleteCount > 0) {
                    selectCountParent.setVisibility(View.VISIBLE);
                    // Example: three selected files fill the string with "3" and their total
                    // selectedSize, formatted as a size.
                    selectCountText.setText(String.format(getString(R.string.file_manager_select_file_show), deleteCount + "", FileSizeUtils.formatSize(selectedSize)));
                } else {
                    selectCountParent.setVisibility(View.GONE);
                }
            }
        } else {
            if (selectCountParent != null) {
                selectCountParent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onEditModeExit() {
        if (getActivity() instanceof FileCategoryDetailActivity) {
        }
    }

    @Override
    public void onEditModeEnter() {
        if (getActivity() instanceof FileCategoryDetailActivity) {
        }
    }

    @Override
    public void setSelectAllLabel(String selectAllLabel) {
        if (getActivity() instanceof FileCategoryDetailActivity) {
        }
    }

    @Override
    public void refreshAdapter() {
        // Read on the calling thread before the task starts; true forces a full file scan before
        // the category query.
        boolean fromOut = getActivity().getIntent().getBooleanExtra("fromOut", false);
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskCallback<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // The category is matched below by the simple class name of pageHelper.
                Class org = pageHelper.getClass();
                if (fromOut) {
                    FileManagerUtils.scanAllFiles();
                }
                fileList = FileManagerUtils.getFilesForCategory(org, false);
                boolean pb = fileList.size() == 0;
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The empty view shows only for an empty result, and only while a page
                        // class has been set.
                        emptyView.setVisibility(pb && null != pageClass ? View.VISIBLE : View.GONE);
                    }
                });
                // Comparing simple names means any class named ApkCategory matches, whatever its
                // package.
                if (org.getSimpleName().equals(ApkCategory.class.getSimpleName())) {
                    // Fill in APK details that were not loaded yet
                    for (int i = 0; i < fileList.size(); i++) {
                        FileInfo fileInfo = fileList.get(i);
                        // Only items without a version string are filled, so items already loaded
                        // are skipped on later refreshes.
                        if (TextUtils.isEmpty(fileInfo.apkVersion)) {
                            String apkPackageName = PackageUtils.getApkPackageName(AppContextHolder.getContext(), fileInfo.getFilePath());
                            fileInfo.apkVersion = String.format(ResourceUtils.getString(
                                    R.string.file_manager_apk_version, PackageUtils.getApkVersionName(AppContextHolder.getContext(), fileInfo.getFilePath())));
                            fileInfo.isApkInstall = PackageUtils.isInstalled(AppContextHolder.getContext(), apkPackageName);
                            fileInfo.iconBytes = PackageUtils.getApkIconBytes(AppContextHolder.getContext(), fileInfo.getFilePath());
                            // Copied into a local for the posted runnable; each post refreshes one
                            // row, with fileInfo as payload.
                            int position = i;
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != adapter) {
                                        adapter.setItems(fileList);
                                        adapter.notifyItemChanged(position, fileInfo);
                                    }
                                }
                            });
                        }
                    }
                } else if (org.getSimpleName().equals(ImageCategory.class.getSimpleName())) {
                    // Load thumbnails that were not loaded yet
                    for (int i = 0; i < fileList.size(); i++) {
                        FileInfo fileInfo = fileList.get(i);
                        if (fileInfo.bitmap == null) {
                            // Thumbnails are decoded at 40dp by 40dp, converted to pixels for the
                            // current density.
                            fileInfo.bitmap = ImageLoadUtils.decodeThumbnail(fileInfo.getFilePath(), DensityUtils.dp2px(40.0F), DensityUtils.dp2px(40.0F));
                            int position = i;
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != adapter) {
                                        adapter.setItems(fileList);
                                        adapter.notifyItemChanged(position, fileInfo);
                                    }
                                }
                            });
                        }
                    }
                }
                // After the per-item posts, the whole list is set again and fully redrawn. This
                // setItems call runs on the main thread.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != adapter) {
                            adapter.setItems(fileList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                // Runs after the list has been posted, so vanished files still appear in this
                // pass. Their media records are deleted by id, and any exception is only logged.
                try {
                    // Drop records whose files no longer exist
                    ArrayList<FileInfo> deleteList = new ArrayList<>();
                    for (FileInfo fileInfo : fileList) {
                        File file = new File(fileInfo.getFilePath());
                        if (!file.exists()) {
                            deleteList.add(fileInfo);
                        }
                    }
                    for (FileInfo fileInfo : deleteList) {
                        FileManagerUtils.deleteMediaById(fileInfo.getId());
                    }
                } catch (Exception e) {
                    Logger.d(e.toString());
                }
                return null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looked up from the activity's decor view on each resume; updateBottomBar checks for
        // null, so calls before the first resume leave the summary untouched.
        selectCountParent = getActivity().getWindow().getDecorView().findViewById(R.id.file_manager_select_count_parent);
        selectCountText = selectCountParent.findViewById(R.id.file_manager_select_count);
    }
}
