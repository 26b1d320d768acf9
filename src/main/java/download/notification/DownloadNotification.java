/*
 * Base class for one download's system notification, keyed by id. Callers set state and byte
 * counts. showNotification compares state with the last shown state, records it, and passes both
 * to the subclass's updateNotification. The NotificationManager is fetched from the app context on
 * first use and then cached.
 */
package download.notification;

import android.app.NotificationManager;
import android.content.Context;

import app.AppContext;

public abstract class DownloadNotification {
    public static final int STATE_DEFAULT = 0; // 默认

    public int id;

    public String title;

    public String text;

    public int state = STATE_DEFAULT;
    /**
     * Holds the state most recently passed to updateNotification; it differs from state until
     * showNotification runs.
     */
    public int notifiedState = STATE_DEFAULT;
    public DownloadNotification(final int id, final String title, final String text) {
        this.id = id;
        this.title = title;
        this.text = text;
    }

    public long totalBytes;
    public long downloadedBytes;
    public NotificationManager notificationManager;

    public void cancel() {
        getNotificationManager().cancel(id);
    }

    public int getId() {
        return id;
    }

    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }


    public abstract void updateNotification(final boolean showConnected,
                                            int notifyState, boolean isDownloading);

    public int commitState() {
        return notifiedState = state;
    }

    public boolean hasStateChanged() {
        return notifiedState != state;
    }

    public void showNotification(boolean isDownloading) {
        // This must be read before commitState, which makes the two states equal and would make
        // this check always false.
        final boolean stateChangedAndCommit = hasStateChanged();
        updateNotification(stateChangedAndCommit, commitState(), isDownloading);
    }

    public void updateProgress(long so, long total) {
        this.downloadedBytes = so;
        this.totalBytes = total;
        // Progress updates always report isDownloading as true.
        showNotification(true);
    }


    public void setState(int state) {
        this.state = state;
    }
}
