/*
 * List page for one file category: a RecyclerView shows fileList through a FileInfoAdapter, and in
 * edit mode the user marks entries with the isDeleteSelected flag and acts on them from a bottom
 * bar found in the activity's decor view. Those flags on the FileInfo objects are the shared
 * state: countDeleteSelected and getDeleteSelectedFiles read them, updateBottomBar enables share
 * and more for exactly one marked entry and delete for one or more, and the button clicks act on
 * the marked entries. Deletion removes files from disk, from the FileManagerUtils lists and from
 * the recent-file store, and a rename event renames the first marked file. The adapter is created
 * in initViews, so setFileList, selectAll, setPageClass and setEditMode need the view to exist
 * first.
 */
package com.elbebex.filemanager.main.base;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.elbebex.filemanager.main.dialog.FileManagerMoreOperationDialog;
import com.elbebex.filemanager.views.CustomDialog;
import com.elbebex.tools.filemanager.R;

import app.filedb.RecentTxtDao;
import app.filetype.MimeTypeManager;
import app.media.FileManagerUtils;
import app.media.ResourceUtils;
import app.util4.IntentUtils;
import app.util4.ToastUtils;

import filemanager.list.FileInfoAdapter;

import io.ActivityLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import log.Logger;

import app.filecategory.FileCategory;

public class FileBasePage extends BaseFragment implements View.OnClickListener {


    /**
     * Set through setEditMode so that the bottom bar and the adapter follow it.
     */
    public boolean editMode;
    public RecyclerView recyclerView;

    public LinearLayout emptyView;
    /**
     * Bottom action bar, looked up in the activity's decor view on each onResume; it is null
     * before the first resume, which updateBottomBar and setEditMode allow for.
     */
    public RelativeLayout moreContainer;

    public Class<? extends FileCategory> pageClass;
    /**
     * Resolved from pageClass through MimeTypeManager in setPageClass.
     */
    public FileCategory pageHelper;

    public FileInfoAdapter adapter;
    /**
     * Total size of the marked entries, recomputed as a side effect of countDeleteSelected.
     */
    public long selectedSize = 0L;
    /**
     * The same list object is handed to the adapter, so in-place removals show after
     * notifyDataSetChanged.
     */
    public ArrayList<FileInfo> fileList;


    /**
     * Starts with an empty list for the adapter that initViews builds; the adapter stays null
     * until then.
     */
    public FileBasePage() {
        this.selectedSize = 0L;
        this.fileList = new ArrayList<>();
        this.adapter = null;
    }

    /**
     * Resets selectedSize, then adds the size of each non-null marked entry; for example, marked
     * entries of 100 and 250 bytes give a count of 2 and a selectedSize of 350. A null list gives
     * 0.
     */
    public int countDeleteSelected() {
        this.selectedSize = 0L;
        int selectedCount = 0;
        if (fileList != null) {
            for (FileInfo fileInfo : fileList) {
                if (fileInfo != null && fileInfo.isDeleteSelected()) {
                    selectedSize += fileInfo.getSize();
                    ++selectedCount;
                }
            }
        }
        return selectedCount;
    }

    public void onDeleteDone() {
    }

    public void updateBottomBar() {
        if (moreContainer == null) {
            return;
        }
        final int selectedCount = countDeleteSelected();

        // Share and more need exactly one marked entry: with 0 or with 2 or more they are greyed
        // and unclickable. For example, with 3 marked, share and more are grey while delete is
        // active.
        if (selectedCount == 0 || selectedCount >= 2) {
            ((ImageView) moreContainer.findViewById(R.id.file_manager_share_imageview)).setImageResource(R.drawable.download_more_share_grey);
            ((TextView) moreContainer.findViewById(R.id.file_manager_share_textview)).setTextColor(ResourceUtils.getColor(R.color.download_more_bottom_grey));
            moreContainer.findViewById(R.id.file_manager_share).setClickable(false);
            ((ImageView) moreContainer.findViewById(R.id.file_manager_bottom_more_imageview)).setImageResource(R.drawable.download_more_more_grey);
            ((TextView) moreContainer.findViewById(R.id.file_manager_bottom_more_textview)).setTextColor(ResourceUtils.getColor(R.color.download_more_bottom_grey));
            moreContainer.findViewById(R.id.file_manager_bottom_more).setClickable(false);
        } else {
            ((ImageView) moreContainer.findViewById(R.id.file_manager_share_imageview)).setImageResource(R.drawable.download_more_share);
            ((TextView) moreContainer.findViewById(R.id.file_manager_share_textview)).setTextColor(ResourceUtils.getColor(R.color.download_more_bottom));
            moreContainer.findViewById(R.id.file_manager_share).setClickable(true);
            ((ImageView) moreContainer.findViewById(R.id.file_manager_bottom_more_imageview)).setImageResource(R.drawable.download_more_more);
            ((TextView) moreContainer.findViewById(R.id.file_manager_bottom_more_textview)).setTextColor(ResourceUtils.getColor(R.color.download_more_bottom));
            moreContainer.findViewById(R.id.file_manager_bottom_more).setClickable(true);
        }

        // Delete is active for any count of one or more.
        if (selectedCount == 0) {
            ((ImageView) moreContainer.findViewById(R.id.file_manager_delete_imageview)).setImageResource(R.drawable.download_more_delete_grey);
            ((TextView) moreContainer.findViewById(R.id.file_manager_delete_textview)).setTextColor(ResourceUtils.getColor(R.color.download_more_bottom_grey));
            moreContainer.findViewById(R.id.file_manager_delete).setClickable(false);
        } else {
            ((ImageView) moreContainer.findViewById(R.id.file_manager_delete_imageview)).setImageResource(R.drawable.download_more_delete);
            ((TextView) moreContainer.findViewById(R.id.file_manager_delete_textview)).setTextColor(ResourceUtils.getColor(R.color.download_more_bottom));
            moreContainer.findViewById(R.id.file_manager_delete).setClickable(true);
        }

        // In edit mode the select-all label switches to its cancel text only when every entry is
        // marked; setSelectAllLabel does nothing here, so only subclasses that override it show
        // the label.
        if (this.editMode) {
            if (selectedCount == this.fileList.size()) {
                this.setSelectAllLabel(ResourceUtils.getString(R.string.base_select_all_cancel));
            } else {
                this.setSelectAllLabel(ResourceUtils.getString(R.string.base_select_all));
            }
        }
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    /**
     * Requires non-null entries and an adapter that already exists; the bar is refreshed before
     * the list is redrawn.
     */
    public void selectAll(boolean selected) {
        for (FileInfo fileInfo : fileList) {
            fileInfo.setDeleteSelected(selected);
        }
        updateBottomBar();
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list reference, so the adapter and the later selection methods use the new
     * list; the empty view shows only when it has no entries.
     */
    public void setFileList(ArrayList<FileInfo> list) {
        fileList = list;
        emptyView.setVisibility(fileList.size() != 0 ? View.GONE : View.VISIBLE);
        adapter.setItems(fileList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Looks up the category helper for the class, then redraws with the existing adapter.
     */
    public void setPageClass(Class<? extends FileCategory> pageClass) {
        this.pageClass = pageClass;
        this.pageHelper = MimeTypeManager.getInstance().findType(pageClass);
        refreshAdapter();
    }

    public void setSelectAllLabel(String arg) {

    }

    public void shareSelected() {
        try {
            // Only the first marked entry is shared; with nothing marked, get(0) throws and the
            // catch logs it. If the file is missing on disk, a failure toast is shown instead of
            // the send intent.
            FileInfo fileInfo = this.getDeleteSelectedFiles().get(0);
            if (!new File(fileInfo.getFilePath()).exists()) {
                ToastUtils.showMessage(getActivity().getApplicationContext(),
                        ResourceUtils.getString(R.string.file_manager_share_fail_tips));
            } else {
                ActivityLauncher.start(getContext(), IntentUtils.createSendIntent(getContext(), fileInfo.getFilePath()));
            }
        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    public void confirmDelete() {
        View confirmView = LayoutInflater.from(getContext()).inflate(R.layout.file_manager_delete_confirm_dialog, null, false);

        // Deletion runs only from the confirm button; cancel has no listener and just closes the
        // dialog.
        new CustomDialog.Builder(getContext()).setCustomView(confirmView).setDismissable(true)
                .setCancelButton(R.string.base_cancel, null).setContentHeight(Gravity.CENTER).setConfirmTextColor(ResourceUtils.getColor(R.color.red))
                .setConfirmButton(R.string.file_manager_delete_files_tips_confirm_button, new CustomDialog.ConfirmClickListener() {
                    @Override
                    public void onConfirmClick(CustomDialog customDialog) {
                        // After the synchronous delete, the toast, the list redraw and leaving
                        // edit mode all happen before the dialog is dismissed.
                        runDeleteSelected(FileBasePage.this);
                        ToastUtils.showMessageRes(FileBasePage.this.getContext(), R.string.app_download_delete_success);
                        refreshAdapter();
                        setEditMode(false);
                        customDialog.dismiss();
                    }
                }).getDialog().showInContext();
    }

    public void showMoreOperation() {
        FileManagerMoreOperationDialog moreOperationDialog =
                new FileManagerMoreOperationDialog();
        // Passes a fresh list of the marked entries; the dialog is added with a null tag.
        moreOperationDialog.setFileInfos(this.getDeleteSelectedFiles());
        moreOperationDialog.showIn(this.getContext(), null);
    }

    public void onEditModeExit() {
    }

    public void onEditModeEnter() {
    }

    /**
     * Only unmarks entries; it redraws neither the bar nor the list.
     */
    public void clearSelection() {
        for (FileInfo fileInfo : fileList) {
            if (fileInfo != null) {
                fileInfo.setDeleteSelected(false);
            }
        }
    }

    public void refreshAdapter() {
        adapter.setItems(fileList);
        adapter.notifyDataSetChanged();
    }

    public static void runDeleteSelected(FileBasePage page) {
        page.deleteSelectedFiles();
    }

    /**
     * Returns a new list, so changes to it leave fileList untouched; entries must be non-null.
     */
    public final List<FileInfo> getDeleteSelectedFiles() {
        List<FileInfo> selectedList = new ArrayList<>();
        for (FileInfo fileInfo : fileList) {
            if (fileInfo.isDeleteSelected()) selectedList.add(fileInfo);
        }
        return selectedList;
    }


    public final void deleteSelectedFiles() {
        // loading indicator shown while the files are deleted
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.file_manager_delete_loading, null, false);
        // A loading popup is centered over the activity's decor view while the deletion runs, and
        // it is dismissed at the end.
        View view = getActivity().getWindow().getDecorView();
        final PopupWindow popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        // The first pass deletes each marked file and its media entry and collects it; removing
        // from fileList only in the second pass avoids a ConcurrentModificationException from
        // changing the list while it is being iterated.
        ArrayList<FileInfo> deletedFileList = new ArrayList<>();
        for (FileInfo fileInfo : fileList) {
            if (fileInfo.isDeleteSelected()) {
                deletedFileList.add(fileInfo);
                FileManagerUtils.deleteFileAndMedia(fileInfo.getFilePath());
            }
        }
        // Each deleted entry also leaves FileManagerUtils.allFiles, its per-type list and the
        // recent-file store, which is matched by id.
        for (FileInfo fileInfo : deletedFileList) {
            fileList.remove(fileInfo);
            FileManagerUtils.allFiles.remove(fileInfo);
            FileManagerUtils.getFilesByType(fileInfo.getType()).remove(fileInfo);
            RecentTxtDao.getInstance().deleteByOriginalId(fileInfo.getId());
        }
        deletedFileList.clear();
        popupWindow.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three bottom-bar buttons wired in bindClickListeners.
        int viewID = v.getId();
        if (viewID == R.id.file_manager_share) {
            this.shareSelected();
        } else if (viewID == R.id.file_manager_delete) {
            this.confirmDelete();
        } else if (viewID == R.id.file_manager_bottom_more) {
            this.showMoreOperation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(EventInfo event) {
        // Leaves edit mode, then renames only the first marked entry to the message name inside
        // the same parent folder; for example, /sdcard/a/x.txt with the message y.txt becomes
        // /sdcard/a/y.txt.
        if (event.getId() == 2049) {
            this.setEditMode(false);
            for (FileInfo fileInfo : fileList) {
                if (fileInfo.isDeleteSelected()) {
                    try {
                        File originalFile = new File(fileInfo.getFilePath());
                        String parent = originalFile.getParent();
                        String newName = parent + File.separator + event.getMsg();
                        File renameTargetFile = new File(newName);
                        // A failed renameTo throws, so the media, FileInfo, recent-store and
                        // type-list updates are skipped; the entry is still unmarked and the loop
                        // still stops.
                        if (!originalFile.renameTo(renameTargetFile)) {
                            throw new IllegalStateException("rename not done: " + newName);
                        }
                        FileManagerUtils.renameMediaFile(fileInfo.getId(), event.getMsg(), renameTargetFile.getPath());
                        fileInfo.setName(event.getMsg());
                        fileInfo.setFilePath(renameTargetFile.getPath());
                        RecentTxtDao.getInstance().updateFileInfo(fileInfo.getId(), event.getMsg(), renameTargetFile.getPath());
                        // The matching entry in the per-type list is found by id and given the
                        // same name and path; the search stops at the first match.
                        List<FileInfo> fileInfos = FileManagerUtils.getFilesByType(fileInfo.getType());
                        for (FileInfo originalFileInfo : fileInfos) {
                            if (originalFileInfo.getId().equals(fileInfo.getId())) {
                                originalFileInfo.setName(event.getMsg());
                                originalFileInfo.setFilePath(renameTargetFile.getPath());
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Logger.d(e.toString());
                    }
                    fileInfo.setDeleteSelected(false);
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looked up on each resume because the bar sits in the activity's view hierarchy, outside
        // this fragment's root; it is null if no such view exists.
        moreContainer = getActivity().getWindow().getDecorView().findViewById(R.id.file_manager_more_container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.file_category_detail_layout;
    }

    @Override
    public void initViews(View rootView) {
        emptyView = rootView.findViewById(R.id.empty_view);
        recyclerView = rootView.findViewById(R.id.file_manager_recyclerview);
        // The share, delete and more buttons must exist in the page layout, because
        // bindClickListeners looks them up in this root.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        this.bindClickListeners(rootView);
        // The adapter is created and attached only when none exists yet, bound to the current
        // fileList.
        if (adapter == null) {
            adapter = new FileInfoAdapter(this, fileList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean consumePendingShow() {
        // In edit mode this leaves edit mode, clears the marks and returns true; otherwise the
        // base pendingShow logic decides.
        if (this.editMode) {
            this.setEditMode(false);
            this.clearSelection();
            return true;
        }
        return super.consumePendingShow();
    }

    public class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // An IndexOutOfBoundsException thrown during layout is logged and that layout pass is
            // dropped instead of crashing.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Logger.d(e.toString());
            }
        }
    }

    /**
     * Shows or hides the bottom bar, runs the enter or exit hook, then refreshes the bar state and
     * redraws so that item views can follow editMode; the adapter must already exist.
     */
    public void setEditMode(boolean pEditMode) {
        editMode = pEditMode;
        if (moreContainer != null) {
            moreContainer.setVisibility(pEditMode ? View.VISIBLE : View.GONE);
        }
        if (editMode) {
            this.onEditModeEnter();
        } else {
            this.onEditModeExit();
        }
        this.updateBottomBar();
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the shared list in place, so the adapter sees it empty and the empty view is shown.
     */
    public void clearFiles() {
        fileList.clear();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(fileList.size() != 0 ? View.GONE : View.VISIBLE);
    }

    public final void bindClickListeners(View rootView) {
        rootView.findViewById(R.id.file_manager_share).setOnClickListener(this);
        rootView.findViewById(R.id.file_manager_delete).setOnClickListener(this);
        rootView.findViewById(R.id.file_manager_bottom_more).setOnClickListener(this);
    }
}
