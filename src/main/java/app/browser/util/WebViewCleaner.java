/*
 * Clears browsing data in separate steps: cache, cookies, history, recent input and web storage.
 * Each step that takes a web view first calls the view's own clearing method. It then deletes the
 * matching files under the app's data directory with rm processes started through the shared
 * Runtime. A null web view skips the whole step.
 */
package app.browser.util;

import appcontext.AppContextHolder;
import browser.db.HistoryDao;
import browser.db.InputRecentDao;
import com.melrara.browser.webcore.MixedWebView;

import java.io.IOException;

public class WebViewCleaner {
    public static Runtime runtime = Runtime.getRuntime();

    public static void clearCache(MixedWebView webView) {
        if (webView == null) {
            return;
        }
        webView.clearCache();
        try {
            // Runtime.exec only starts the process and does not wait for it, so the files may
            // still exist when this returns; an IOException from starting it is printed.
            runtime.exec("rm -rf "
                    + AppContextHolder.getContext().getApplicationInfo().dataDir
                    + "/cache");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void clearCookies(MixedWebView webView) {
        if (webView == null) {
            return;
        }

        webView.clearCookies();
        try {
            runtime.exec("rm -f " + AppContextHolder.getContext().getApplicationInfo().dataDir
                    + "/app_webview/Cookies");
            runtime.exec("rm -f " + AppContextHolder.getContext().getApplicationInfo().dataDir
                    + "/app_webview/Cookies-journal");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void clearSession(MixedWebView webView) {
        if (webView == null) {
            return;
        }
        webView.clearHistory();
        HistoryDao.getInstance().clearAll();
    }

    /**
     * Clears only the recent-input records; no web view data is touched.
     */
    public static void clearWebDatabases() {
        InputRecentDao.getInstance().clearAll();
    }

    public static void clearStorage(MixedWebView webView) {
        if (webView == null) {
            return;
        }
        webView.clearWebStorage();
        webView.clearWebViewData();
        try {
            // The array form is needed here because the single-string exec splits on spaces, which
            // would break the "Local Storage" path in two.
            runtime.exec(new String[]{"rm", "-rf",
                    AppContextHolder.getContext().getApplicationInfo().dataDir
                    + "/app_webview/Local Storage"});
            runtime.exec("rm -rf " + AppContextHolder.getContext().getApplicationInfo().dataDir
                    + "/app_webview/IndexedDB");
            runtime.exec("rm -f " + AppContextHolder.getContext().getApplicationInfo().dataDir
                    + "/app_webview/QuotaManager");
            runtime.exec("rm -f " + AppContextHolder.getContext().getApplicationInfo().dataDir
                    + "/app_webview/QuotaManager-journal");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
