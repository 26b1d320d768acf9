/*
 * Background task run on TaskExecutor that writes one page visit to the history store. It can
 * return that page's stored history item: only when the add branch was not taken, history saving
 * is on, and the stored entry has at least three visits, is not discarded and is not bookmarked.
 * Every other case returns null.
 */
package app.browser.webclient;

import app.display.NetworkUtils;

import app.settings2.AppSettings;

import browser.db.BookmarkDao;
import browser.db.HistoryDao;

import com.melrara.browser.base.db.HistoryItem;

import task.TaskExecutor;

public class HistoryRecordTask extends TaskExecutor.TaskCallback<HistoryItem> {
    public String url;
    public String title;
    public byte[] iconBytes;
    public boolean recordVisit;

    public HistoryRecordTask(String url, String title, byte[] iconBytes, boolean recordVisit) {
        this.url = url;
        this.title = title;
        this.iconBytes = iconBytes;
        this.recordVisit = recordVisit;
    }

    @Override
    public HistoryItem doInBackground() {
        HistoryItem historyItem = new HistoryItem();
        historyItem.setUrl(url);
        historyItem.setTitle(title);
        historyItem.setIconBytes(iconBytes);
        historyItem.setCreateAt(System.currentTimeMillis());
        // True (title and icon updates) goes through updateVisit. False (page finished) calls
        // addVisit and returns null at once, skipping the checks below.
        if (recordVisit) {
            HistoryDao.getInstance().updateVisit(historyItem);
        } else {
            HistoryDao.getInstance().addVisit(historyItem);
            return null;
        }

        // With history saving off, the row is still written, but nothing is returned.
        if (!AppSettings.getInstance().isSaveHistory()) {
            return null;
        }

        HistoryItem items = HistoryDao.getInstance().findByUrl(url);
        // Example: visitNum 3, not discarded and no bookmark returns the item; visitNum 2 returns
        // null.
        if (items != null
                && items.getVisitNum() >= 3
                && !items.isDiscard()
                && !BookmarkDao.getInstance().existsByUrl(url)) {
            return items;
        }
        return null;
    }

    @Override
    public void onPostExecute(HistoryItem item) {
        super.onPostExecute(item);
        NetworkUtils.isNetworkAvailable();
    }

}
