/*
 * Implements WebStorageHandler on the process-wide WebStorage instance, so clearAllData removes
 * web storage data for every origin and every WebView, not just one.
 */
package webview.adapter;

import android.webkit.WebStorage;

import webview.WebStorageHandler;

public class WebStorageAdapter extends WebStorageHandler {

    public WebStorage storage;

    public WebStorageAdapter() {
        this.storage = WebStorage.getInstance();
    }

    @Override
    public void clearAllData() {
        this.storage.deleteAllData();
    }
}
