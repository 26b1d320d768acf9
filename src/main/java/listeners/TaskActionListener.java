package listeners;

import app.download3.DownloadTask;

/**
 * Hears the actions of a download row's "more" menu: download again, open the page it came from,
 * delete it.
 */
public interface TaskActionListener {

    void onRestart(DownloadTask task);

    void onOpenUrl(DownloadTask task);

    void onDelete(DownloadTask task);
}
