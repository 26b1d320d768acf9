/*
 * Answers web view download requests. After storage permissions are granted, it works out a file
 * name. It then either offers the download screen for a URL the download manager already tracks,
 * or shows a DownloadFromWebDialog with a unique name, resolved MIME type, category and size text.
 * The constructor registers the instance on the default EventBus; release() must be called to
 * unregister it and drop the context. While registered, event 1221 renames the file in the last
 * dialog shown.
 */
package app.browser.webclient;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;

import app.browser.util.PermissionHelper;
import app.download2.DownloadManager;
import app.filetype.MimeTypeManager;
import app.display.ResourceUtils;
import app.util4.DebugLog;
import app.util4.FileSizeUtils;
import app.util4.IntentUtils;

import appcore.AppContextHolder;

import com.melrara.browser.R;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.dialog.CustomDialog;
import com.melrara.browser.dialog.DownloadFromWebDialog;

import org.greenrobot.eventbus.EventBus;

import app.filecategory.FileCategory;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import webview.DownloadListenerHandler;

public class DownloadHandler implements DownloadListenerHandler {
    public Context context;
    public DownloadFromWebDialog downloadDialog;
    /**
     * Unique name from the last dialog, or the raw resolved name when the URL already had a task.
     */
    public String lastFileName;

    public DownloadHandler(Context context) {
        this.context = context;
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
        // With context null, later onDownloadStart calls return at once.
        context = null;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimeType, long contentLength) {
        // The null check comes first, so the Activity cast never runs on null. Requests arriving
        // while the activity is finishing are dropped.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        DebugLog.debug(url);
        DebugLog.debug(userAgent);
        DebugLog.debug(contentDisposition);
        DebugLog.debug(mimeType);
        DebugLog.debug("contentLength " + contentLength);
        PermissionHelper.requestPermissions((Activity) context, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionHelper.PermissionListener() {
                    // Denial drops the download silently: no dialog and no message.
                    @Override
                    public void onDenied() {
                    }

                    @Override
                    public void onGranted() {
                        startDownload(DownloadHandler.this, url, contentDisposition, contentLength, mimeType);
                    }
                });
    }

    /**
     * Static bridge used by the anonymous permission listener to reach the instance method.
     */
    public static void startDownload(DownloadHandler downloadHandler, String url, String contentDisposition, long contentLength, String mimeType) {
        downloadHandler.showDownloadDialog(url, contentDisposition, contentLength, mimeType);
    }

    public final void showDownloadDialog(String url, String contentDisposition, long contentLength, String mimeType) {
        DownloadManager downloadManager = DownloadManager.getInstance();
        // originalName keeps the name from before the uniqueness step. The dialog receives both
        // names.
        String originalName = lastFileName = resolveFileName(url, contentDisposition);
        int state = downloadManager.getTaskState(url);
        // A non-zero task state means the manager already knows this URL. The redownload choice is
        // shown instead of a new download dialog.
        if (state != 0) {
            showRedownloadDialog(context, url);
            return;
        }
        // The uniqueness check runs against the default download directory, with a separator
        // appended so the name is joined as a child path.
        lastFileName = IntentUtils.getUniqueFileName(downloadManager.getDefaultDownloadPath() + File.separator, lastFileName);
        String mime = MimeTypeManager.getInstance().resolveMimeType(mimeType, lastFileName);
        // The category comes from the page's original mimeType plus the unique name, while mime is
        // the resolved value.
        FileCategory category = MimeTypeManager.getInstance().findTypeByFileName(mimeType, lastFileName);
        DebugLog.debug("origin mime " + mimeType);
        DebugLog.debug("file   name " + lastFileName);
        DebugLog.debug("parse  mime " + mime);
        String size = FileSizeUtils.formatSize(contentLength);
        // Zero or negative lengths mean the size is unknown, so the formatted value is replaced by
        // the unknown-size string.
        if (contentLength <= 0) {
            size = ResourceUtils.getString3(R.string.download_size_unknown);
        }

        // Stored so onEvent can later change the file name shown in this dialog.
        downloadDialog = new DownloadFromWebDialog(context, lastFileName, originalName, size, contentLength, category, mime, url);
        downloadDialog.showSafely(context, "DownloadFromWeb");
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Both buttons open the
     * download screen in this app's package; only the confirm button adds redownload_url.
     */
    public static void showRedownloadDialog(final Context context, final String url) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.app_download_finish_download);
        builder.setWindowStyle(Gravity.CENTER);
        builder.setCancelable(false);
        builder.setConfirmButton(R.string.app_download_finish_redownload_go_activity, new CustomDialog.ConfirmListener() {
            @Override
            public void onConfirmClick(CustomDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("wifi.intent.action.FM_DOWNLOAD");
                intent.putExtra("from", "link_intercept");
                intent.setPackage(AppContextHolder.getContext().getPackageName());
                intent.putExtra("redownload_url", url);
                context.startActivity(intent);
            }
        });
        builder.setCancelButton(R.string.app_download_finish_download_go_activity, new CustomDialog.CancelListener() {
            @Override
            public void onCancelClick(CustomDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("wifi.intent.action.FM_DOWNLOAD");
                intent.putExtra("from", "link_intercept");
                intent.setPackage(AppContextHolder.getContext().getPackageName());
                context.startActivity(intent);
            }
        });
        builder.build().showDialog();
    }

    /**
     * Name sources in order: sanitizeName on contentDisposition, then the last URL path segment,
     * then DownloadManager.resolveFileName. Example: no usable disposition and path "/files/a.apk"
     * gives "a.apk". A path of "/files/" gives "" and falls through to the manager.
     */
    public final String resolveFileName(String url, String contentDisposition) {
        DownloadManager downloadManager = DownloadManager.getInstance();
        String resolveFileName = downloadManager.sanitizeName(contentDisposition);
        if (TextUtils.isEmpty(resolveFileName)) {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            // File.separator serves as the URL path separator here.
            if (!TextUtils.isEmpty(path) && path.lastIndexOf(File.separator) != -1) {
                resolveFileName = path.substring(path.lastIndexOf(File.separator) + 1);
            }
        }

        if (TextUtils.isEmpty(resolveFileName)) {
            resolveFileName = downloadManager.resolveFileName(url, contentDisposition);
        }

        return resolveFileName;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInfo eventInfo) {
        // Event 1221 carries the new name in its message, and it always targets the most recently
        // created dialog.
        if (eventInfo.getId() == 1221) {
            downloadDialog.setFileName(eventInfo.getMsg());
        }
    }
}
