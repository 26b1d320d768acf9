/*
 * Exposes the URL of a platform WebHistoryItem through the IHistoryItem type.
 */
package webview.adapter;

import android.webkit.WebHistoryItem;

import webview.IHistoryItem;

public class WebHistoryItemAdapter implements IHistoryItem {

    public WebHistoryItem historyItem;

    public WebHistoryItemAdapter(WebHistoryItem historyItem) {
        this.historyItem = historyItem;
    }

    @Override
    public String getUrl() {
        return historyItem.getUrl();
    }
}
