/*
 * Wraps a platform WebStorage.QuotaUpdater as a WebStorageHandler.QuotaUpdater, holding it in a
 * public field.
 */
package webview.adapter;

import android.webkit.WebStorage;

import webview.WebStorageHandler;

public class QuotaUpdaterAdapter implements WebStorageHandler.QuotaUpdater {

    public WebStorage.QuotaUpdater quotaUpdater;

    public QuotaUpdaterAdapter(WebStorage.QuotaUpdater quotaUpdater) {
        this.quotaUpdater = quotaUpdater;
    }


}
