/*
 * Maps FileDownloader callbacks onto a NotificationRegistry. pending creates and registers a
 * notification; pending, started and retry push the task's status; progress pushes byte counts.
 * completed, error and paused push the final status, then remove the entry and cancel its
 * notification. Subclasses supply createNotification and may override shouldIgnore and
 * shouldKeepNotification to filter tasks or to leave finished notifications visible.
 */
package download.notification;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public abstract class DownloadNotificationListener extends FileDownloadListener {
    public final NotificationRegistry helper;

    public DownloadNotificationListener(NotificationRegistry helper) {
        // The registry is required up front, since every callback uses it.
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }

        this.helper = helper;
    }

    @Override
    public void blockComplete(BaseDownloadTask task) {
    }

    /**
     * 将DownloadTask 转换成 下载的notification
     *
     * @param task
     * @return 返回null表示忽略这个task的监听
     */
    public abstract DownloadNotification createNotification(BaseDownloadTask task);

    public boolean shouldIgnore(BaseDownloadTask task) {
        return false;
    }

    public boolean shouldKeepNotification(BaseDownloadTask task, final DownloadNotification DownloadNotification) {
        return false;
    }

    @Override
    public void pending(BaseDownloadTask task, int i, int i1) {
        // Registering first lets updateState find the entry, because the registry ignores unknown
        // ids.
        addOrUpdateNotification(task);
        updateState(task);
    }

    @Override
    public void retry(BaseDownloadTask task, Throwable ex, int i, int i1) {
        super.retry(task, ex, i, i1);
        updateState(task);
    }

    @Override
    public void warn(BaseDownloadTask task) {

    }

    @Override
    public void started(BaseDownloadTask task) {
        super.started(task);
        updateState(task);
    }

    @Override
    public void completed(BaseDownloadTask task) {
        handleStatusChange(task);
    }

    @Override
    public void progress(BaseDownloadTask task, final int so, final int total) {
        updateProgress(task, so, total);
    }

    @Override
    public void error(BaseDownloadTask task, Throwable ex) {
        handleStatusChange(task);

    }

    @Override
    public void paused(BaseDownloadTask task, int i, int i1) {
        handleStatusChange(task);
    }

    public void addOrUpdateNotification(BaseDownloadTask task) {
        if (shouldIgnore(task)) {
            return;
        }
        final DownloadNotification notification = createNotification(task);
        if (notification != null) {
            helper.addTask(notification);
        }
    }

    public void handleStatusChange(final BaseDownloadTask task) {
        if (shouldIgnore(task)) {
            return;
        }
        // Status is pushed before removal so the last state is shown. Removal happens even when
        // the notification is kept, so later callbacks for this id do nothing.
        helper.updateTaskState(task.getId(), task.getStatus());

        final DownloadNotification DownloadNotification = helper.removeTask(task.getId());
        boolean keep = shouldKeepNotification(task, DownloadNotification);
        // removeTask returns null when nothing was registered, for example when createNotification
        // returned null.
        if (!keep && DownloadNotification != null) {
            DownloadNotification.cancel();
        }

    }

    public void updateState(final BaseDownloadTask task) {
        if (shouldIgnore(task)) {
            return;
        }
        helper.updateTaskState(task.getId(), task.getStatus());
    }

    public void updateProgress(BaseDownloadTask task, int so, int total) {
        if(shouldIgnore(task)) {
            return;
        }
        // Byte counts are read from the task itself; the so and total arguments are not used.
        helper.updateTaskProgress(task.getId(), task.getSoFarBytes(),  task.getTotalBytes());
    }
}
