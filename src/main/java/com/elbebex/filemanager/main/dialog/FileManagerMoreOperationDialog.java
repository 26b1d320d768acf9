/*
 * Offers rename, open-with-another-app and details actions for a selection of files in a dialog.
 * The caller hands over the selection with setFileInfos and the rename switch with
 * setRenameAllowed. initViews then takes the first file as fileInfo and greys out the actions that
 * do not fit the count. onClick checks the same conditions again, starts FileModifyNameActivity,
 * FileDetailActivity or an ACTION_VIEW intent, and then closes the dialog.
 */
package com.elbebex.filemanager.main.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.main.base.BaseDialog;
import com.elbebex.filemanager.main.image.activity.FileDetailActivity;
import com.elbebex.filemanager.main.modify.FileModifyNameActivity;
import com.elbebex.tools.filemanager.R;

import io.ActivityLauncher;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import app.media.ResourceUtils;

import ui.ToastUtils;

import app.filetype.MimeTypeManager;

public class FileManagerMoreOperationDialog extends BaseDialog implements View.OnClickListener {
    public View renameImageView;
    public TextView renameTextView;
    public View openOtherImageView;
    public TextView openOtherTextView;
    public View detailImageView;
    public TextView detailTextView;

    /**
     * First entry of fileInfos, set only in initViews when the list is non-empty. onClick tests it
     * before touching fileInfos, so a null or empty list never reaches size().
     */
    public FileInfo fileInfo;
    public List<FileInfo> fileInfos;

    /**
     * Defaults to true. It must be set before initViews for the greyed state to match, though
     * onClick checks it again either way.
     */
    public boolean renameAllowed = true;

    @Override
    public int getLayoutId() {
        return R.layout.file_more_operation;
    }

    @Override
    public void initViews(View rootView) {
        renameImageView = rootView.findViewById(R.id.file_manager_more_operation_rename_imageview);
        renameTextView = rootView.findViewById(R.id.file_manager_more_operation_rename_textview);
        openOtherImageView = rootView.findViewById(R.id.file_manager_more_operation_open_other_imageview);
        openOtherTextView = rootView.findViewById(R.id.file_manager_more_operation_open_other_textview);
        detailImageView = rootView.findViewById(R.id.file_manager_more_operation_detail_imageview);
        detailTextView = rootView.findViewById(R.id.file_manager_more_operation_detail_textview);

        // Listeners go on the parent rows, not the image views, so a row stays clickable even when
        // greyed out; onClick therefore repeats the count checks.
        setClickListeners(rootView);

        // Enabled actions get black text and disabled ones grey. One file enables all three
        // actions, several enable only details, and none disables everything.
        if (fileInfos != null && fileInfos.size() > 0) {
            fileInfo = fileInfos.get(0);

            if (fileInfos.size() > 1) {
                renameImageView.setEnabled(false);
                openOtherImageView.setEnabled(false);
                detailImageView.setEnabled(true);

                renameTextView.setTextColor(ResourceUtils.getColor(
                        R.color.base_text_grey_color));
                openOtherTextView.setTextColor(ResourceUtils.getColor(
                        R.color.base_text_grey_color));
                detailTextView.setTextColor(ResourceUtils.getColor(
                        R.color.black_242424));
            } else {
                renameImageView.setEnabled(true);
                openOtherImageView.setEnabled(true);
                detailImageView.setEnabled(true);

                renameTextView.setTextColor(ResourceUtils.getColor(
                        R.color.black_242424));
                openOtherTextView.setTextColor(ResourceUtils.getColor(
                        R.color.black_242424));
                detailTextView.setTextColor(ResourceUtils.getColor(
                        R.color.black_242424));
            }
        } else {
            renameImageView.setEnabled(false);
            openOtherImageView.setEnabled(false);
            detailImageView.setEnabled(false);

            renameTextView.setTextColor(ResourceUtils.getColor(
                    R.color.base_text_grey_color));
            openOtherTextView.setTextColor(ResourceUtils.getColor(
                    R.color.base_text_grey_color));
            detailTextView.setTextColor(ResourceUtils.getColor(
                    R.color.base_text_grey_color));
        }

        // Renaming can be switched off by the caller
        if (!renameAllowed) {
            // This runs after the count branch, so it overrides the single-file case that had
            // enabled rename.
            renameImageView.setEnabled(false);
            renameTextView.setTextColor(ResourceUtils.getColor(
                R.color.base_text_grey_color));
        }
    }

    public final void setClickListeners(View rootView) {
        rootView.findViewById(R.id.file_manager_more_operation_rename_parent).setOnClickListener(this);
        rootView.findViewById(R.id.file_manager_more_operation_detail_parent).setOnClickListener(this);
        rootView.findViewById(R.id.file_manager_more_operation_open_other_parent).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.file_manager_more_operation_rename_parent) {
            // Rename and open-with need exactly one file; details accepts any non-empty selection
            // and passes the whole list on.
            if (renameAllowed && fileInfo != null && fileInfos.size() == 1) {
                Intent intent = new Intent(getContext(), FileModifyNameActivity.class);
                intent.putExtra("ORIGIN_NAME_TAG", fileInfo.getName());
                intent.putExtra("TYPE_NAME", "modify_file_name");
                ActivityLauncher.startActivity(getContext(), intent);
            }
        } else if (vId == R.id.file_manager_more_operation_detail_parent) {
            if (fileInfo != null && fileInfos.size() > 0) {

                Intent intent = new Intent(getContext(), FileDetailActivity.class);
                // The list is sent under the "file" key, which FileDetailActivity reads back as a
                // List.
                intent.putExtra("file", (Serializable) fileInfos);
                ActivityLauncher.startActivity(getContext(), intent);
            }
        } else if (vId == R.id.file_manager_more_operation_open_other_parent) {
            if (fileInfo != null && fileInfos.size() == 1) {
                String type = fileInfo.getName();
                // Takes the text after the last dot as the extension, e.g. "report.pdf" gives
                // "pdf". For a name without a dot, lastIndexOf returns -1, so the whole name is
                // looked up.
                type = type.substring(type.lastIndexOf('.') + 1);
                type = MimeTypeManager.getInstance().getMimeType(type);
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(android.content.Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(fileInfo.getFilePath()));
                    intent.setDataAndType(contentUri, type);
                } else {
                    Uri data = Uri.fromFile(new File(fileInfo.getFilePath()));
                    intent.setDataAndType(data, type);
                }
                try {
                    startActivity(intent);
                } catch (Exception ex) {
                    ToastUtils.show(getContext().getApplicationContext(),
                            ResourceUtils.getString(R.string.file_manager_no_activity_open),
                            2000);
                }
            }
        }

        // Runs after every click, including guarded ones that did nothing, so the dialog closes in
        // each case.
        dismiss();
    }

    public void setFileInfos(List<FileInfo> fileInfos) {
        this.fileInfos = fileInfos;
    }

    public void setRenameAllowed(boolean allowed) {
        this.renameAllowed = allowed;
    }
}
