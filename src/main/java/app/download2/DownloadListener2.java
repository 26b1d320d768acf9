/*
 * Callback contract for download events, invoked by DownloadManager's shared task listener; every
 * registered instance hears every task's events. Only onStarted has a default, which does nothing,
 * so subclasses may skip it.
 */
package app.download2;

import com.liulishuo.filedownloader.BaseDownloadTask;

public abstract class DownloadListener2 {

    public abstract void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void onPaused(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void onError(BaseDownloadTask task, Throwable e);

    public abstract void onCompleted(BaseDownloadTask task);

    public void onStarted(BaseDownloadTask task) {
    }

    public abstract void onWarn(BaseDownloadTask task);
}
