/*
 * Declares app-store operations a web view can drive: listing installed apps, plus install,
 * update, uninstall, open, pause and resume, each for one AppStoreQuery. queryApps and checkStatus
 * answer later through LongCallback with a single long value. filterApps takes a list of queries
 * and returns its list of untyped results directly.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;
import com.elbebex.belsara.domain.AppStoreQuery;

import java.util.List;

/**
 * 应用商店 Java 接口
 */
public interface AppStoreHandler {

    void getInstalledList(WkBrowserWebView webView);

    void pause(WkBrowserWebView webView, AppStoreQuery query);

    void queryApps(WkBrowserWebView webView, AppStoreQuery query, LongCallback callback);

    List<Object> filterApps(WkBrowserWebView webView, List<AppStoreQuery> queries);

    void install(WkBrowserWebView webView, AppStoreQuery query);

    void uninstall(WkBrowserWebView webView, AppStoreQuery query);

    void update(WkBrowserWebView webView, AppStoreQuery query);

    void open(WkBrowserWebView webView, AppStoreQuery query);

    void checkStatus(WkBrowserWebView webView, AppStoreQuery query, LongCallback callback);

    void resume(WkBrowserWebView webView, AppStoreQuery query);

    interface LongCallback {
        void onResult(long finalResult);
    }
}
