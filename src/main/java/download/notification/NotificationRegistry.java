/*
 * Keeps the live download notifications in a SparseArray keyed by id and forwards state and
 * progress updates to them; updates for unknown ids are ignored.
 */
package download.notification;

import android.util.SparseArray;

public class NotificationRegistry<T extends DownloadNotification>{
    public final SparseArray<T> tasks = new SparseArray<>();


    public void addTask(final T notification) {
        // Any existing entry with the same id is replaced.
        tasks.remove(notification.getId());
        tasks.put(notification.getId(), notification);
    }


    public T getTask(final int id) {
        return tasks.get(id);
    }

    public T removeTask(final int id) {
        T task = getTask(id);
        if (task != null) {
            tasks.remove(id);
        }

        return task;
    }


    public void updateTaskState(int id, int state) {
        T task = getTask(id);
        if (task == null) {
            return;
        }

        // State changes are shown with isDownloading false.
        task.setState(state);

        // update notification
        task.showNotification(false);
    }

    public void updateTaskProgress(int id, int so, int total) {
        T task = getTask(id);
        if(task == null) {
            return;
        }
        // State is forced to 3 before each progress update.
        task.setState(3);
        task.updateProgress(so, total);
    }
}
