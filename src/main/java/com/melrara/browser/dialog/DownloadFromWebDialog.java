/*
 * Shows a web file's name, size and type icon in a confirmation dialog, and on confirm hands the
 * URL to DownloadManager and opens the download screen. The constructor stores the file's details,
 * initView binds the views and picks the icon, and onClick routes every tap. The download button
 * first checks the Wi-Fi-only preference against the current network; on mobile data it asks
 * through showDataNetworkDialog, otherwise it calls startDownload directly. The name actually
 * downloaded is read back from nameView, so a name changed through setFileName is the one used.
 */
package com.melrara.browser.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseDialog;

import app.browser.util.NetworkUtil;
import app.download2.DownloadManager;
import app.download2.DownloadPrefs;
import app.util4.FileSizeUtils;
import app.util4.ToastUtils;
import app.util4.TouchAreaUtils;

import appcontext.AppContextHolder;

import app.filecategory.ApkCategory;
import app.filecategory.FileCategory;

public class DownloadFromWebDialog extends BaseDialog {
    /**
     * Used for preferences, strings, inflating the data-network prompt and launching activities,
     * so it must stay valid while any of the follow-up dialogs or toasts can fire.
     */
    public Context context;
    public String pageTitle;
    public String fileName;
    public String sizeText;
    /**
     * Its category name picks the icon in initView, and its name resource labels the rename
     * screen.
     */
    public FileCategory fileInfo;
    /**
     * Byte count shown in the mobile-data prompt; zero or less there means the size is unknown.
     */
    public long fileSize;
    public String mimeType;
    public String fileUrl;

    public RelativeLayout parentLayout;
    public LinearLayout visualArea;
    public ImageView defaultIcon;
    public TextView nameView;
    public TextView sizeView;
    public Button downloadButton;

    /**
     * The no-argument form leaves every field unset.
     */
    public DownloadFromWebDialog() {}

    @SuppressLint("ValidFragment")
    public DownloadFromWebDialog(Context context, String title, String fileName, String fileSize, long size, FileCategory fileInfo, String mimeType, String url) {
        this.context = context;
        pageTitle = title;
        this.fileName = fileName;
        sizeText = fileSize;
        this.fileInfo = fileInfo;
        this.fileSize = size;
        this.mimeType = mimeType;
        fileUrl = url;

        // Turns off the base dialog's dismissOnStop flag for this dialog.
        dismissOnStop = false;
    }

    /**
     * Only valid after initView has run, because nameView is null until then.
     */
    public void setFileName(String fileName) {
        nameView.setText(fileName);
    }

    public void onClick(View v) {
        final int id = v.getId();
        // The outer layout fills the dialog, so a tap outside the content area dismisses it.
        if (id == R.id.download_from_web_parent) {
            dismiss();
        } else if (id == R.id.download_start_downloading) {
            // Dismissed before any follow-up prompt or download starts, so the two dialogs never
            // show together.
            dismiss();
            DownloadManager downloadManager = DownloadManager.getInstance();
            // The prompt appears only when all three hold: the Wi-Fi-only preference is on, a
            // network is up, and that network is not Wi-Fi; with no network at all the download is
            // queued without asking.
            if (DownloadPrefs.isWifiRequired(context)
                    && NetworkUtil.isNetworkAvailable(context)
                    && NetworkUtil.isNotWifi(context)) {
                showDataNetworkDialog(fileUrl, nameView.getText().toString(),
                        downloadManager.getDefaultDownloadPath(), mimeType,
                        fileSize);
            } else {
                String name = nameView.getText().toString();
                String path = downloadManager.getDefaultDownloadPath();
                startDownload(fileUrl, name, path, mimeType, false);
            }
        } else if (id == R.id.download_from_web_visual_area) {
            // taps inside the content area do not close the dialog
        } else if (id == R.id.modify_name) {
            final Intent intent = new Intent();
            intent.setAction("wifi.intent.action.FM_DOWNLOAD_MODIFY");
            // Limiting the implicit intent to this app's package keeps the rename action from
            // resolving to another app.
            intent.setPackage(AppContextHolder.getInstance().getPackageName());
            intent.putExtra("ORIGIN_NAME_TAG", nameView.getText());
            intent.putExtra("TYPE_NAME", context.getString(fileInfo.getNameRes()));
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.download_from_web;
    }

    @Override
    public void initView(View view) {
        parentLayout = (RelativeLayout) view.findViewById(R.id.download_from_web_parent);
        visualArea = (LinearLayout) view.findViewById(R.id.download_from_web_visual_area);
        defaultIcon = (ImageView) view.findViewById(R.id.download_default_icon);
        nameView = (TextView) view.findViewById(R.id.download_name);
        sizeView = (TextView) view.findViewById(R.id.download_size);
        downloadButton = (Button) view.findViewById(R.id.download_start_downloading);

        parentLayout.setOnClickListener(this::onClick);
        visualArea.setOnClickListener(this::onClick);
        view.findViewById(R.id.modify_name).setOnClickListener(this::onClick);
        downloadButton.setOnClickListener(this::onClick);

        nameView.setText(fileName);
        sizeView.setText(sizeText);

        // Order matters: the APK check on the category name runs first, so an APK file whose MIME
        // type is video still gets the APK icon.
        if (fileInfo.getCategoryName().endsWith(ApkCategory.class.getSimpleName())) {
            defaultIcon.setImageResource(R.drawable.download_default_icon_apk);
        } else if (fileInfo.getCategoryName().toLowerCase().contains("video")
                || (!TextUtils.isEmpty(mimeType) && mimeType.toLowerCase().startsWith("video/"))) {
            defaultIcon.setVisibility(View.GONE);
        } else if (fileInfo.getCategoryName().toLowerCase().contains("audio")
                || (!TextUtils.isEmpty(mimeType) && mimeType.toLowerCase().startsWith("audio/"))) {
            defaultIcon.setImageResource(R.drawable.file_icon_music);
        } else if (fileInfo.getCategoryName().toLowerCase().contains("text")) {
            defaultIcon.setImageResource(R.drawable.file_manager_detail_txt);
        } else {
            defaultIcon.setImageResource(R.drawable.download_default_icon_file);
        }
    }

    public final void showDataNetworkDialog(final String from, final String fileName, final String path,
                                       final String mimeType, long size) {
        // show tips dialog
        final Context context = this.context;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.download_data_network_dialog, null, false);
        TextView message = (TextView) view.findViewById(R.id.message);
        StringBuilder stringBuilder = new StringBuilder();
        // For example size 2097152 gives the message with the formatted size; 0 or a negative
        // value falls back to the message without one.
        if (size > 0) {
            stringBuilder.append(context.getString(R.string.tips_data_network_message_with_size,
                    FileSizeUtils.formatSize(size)));
        } else {
            stringBuilder.append(context.getString(R.string.tips_data_network_message_without_size));
        }
        message.setText(stringBuilder.toString());
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_not_alert);
        // Enlarges the checkbox's touch target, and the text label below toggles it too, so either
        // can be tapped.
        TouchAreaUtils.expandTouchArea(checkBox);
        // for cb click
        view.findViewById(R.id.tv_not_alert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });

        // Not cancelable, so the user has to choose one of the two buttons.
        CustomDialog dialog = new CustomDialog.Builder(context).setCustomView(view)
                .setCancelable(false)
                .setCancelButton(R.string.base_cancel, new CustomDialog.CancelListener() {
                    @Override
                    public void onCancelClick(CustomDialog dialog) {
                        dialog.dismiss();
                        // The cancel button still queues the download, with onlyJustWifi set to
                        // true, and tells the user the task was added.
                        startDownload(from, fileName, path, mimeType, true);
                        ToastUtils.showTextToast(context, context.getString(R.string.app_video_add_task, fileName));
                    }
                }).setWindowStyle(Gravity.CENTER)
                .setConfirmButton(R.string.base_ok, new CustomDialog.ConfirmListener() {
                    @Override
                    public void onConfirmClick(CustomDialog dialog) {
                        dialog.dismiss();
                        // Clearing the preference makes later downloads skip this prompt.
                        if (checkBox.isChecked()) {
                            DownloadPrefs.setWifiRequired(context, false);
                        }
                        // Confirming downloads over the current network, so onlyJustWifi is false.
                        startDownload(from, fileName, path, mimeType,  false);
                        showDownloadingNotice(mimeType);
                    }
                }).build();
        dialog.showDialog();
    }

    public final void showDownloadingNotice(String mimeType) {
        final Context context = this.context;
        ToastUtils.showActionToast(context, String.format(context.getString(R.string.app_file_downloading)),
                context.getString(R.string.app_click_to_view), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    public final void startDownload(String from, String name, String path, String mimeType,
                               boolean onlyJustWifi) {
        DownloadManager downloadManager = DownloadManager.getInstance();
        // The task is queued before the download screen opens.
        downloadManager.downloadToDirectory(from, name,
                downloadManager.getDefaultDownloadPath(), mimeType, onlyJustWifi, null);

        Intent intent = new Intent();
        intent.setAction("wifi.intent.action.FM_DOWNLOAD");
        // The "from" extra marks the screen as opened from an intercepted link, as opposed to
        // "link_menu" from the browser menu.
        intent.putExtra("from", "link_intercept");
        intent.setPackage(AppContextHolder.getInstance().getPackageName());
        context.startActivity(intent);
    }
}
