package webview;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.elbebex.webviewsdk.webview_compats.IWebBackForwardList;
import com.elbebex.webviewsdk.webview_compats.IWebSettings;
import com.elbebex.webviewsdk.webview_compats.IWebViewClient;

import java.util.Map;

/**
 * The web engine (kernel) of one browser page, as the browser uses it; webfactory.WebViewFactory
 * builds it (webview.adapter.WebViewAdapter on a platform WebView).
 */
public interface BrowserWebView {

    void setDownloadListener(DownloadListenerHandler listener);

    void addJavascriptInterface(Object interfaze, String name);

    void removeJavascriptInterface(String interfaceName);

    boolean pageDown(boolean bottom);

    boolean pageUp(boolean top);

    Bitmap getFavicon();

    /** An empty response, given in place of a blocked resource. */
    IWebResourceResponse createEmptyResponse();

    boolean canGoBack();

    boolean canGoForward();

    void goBack();

    void findAllAsync(String find);

    void findNext(boolean forward);

    void clearMatches();

    void setFindListener(FindListener listener);

    IWebBackForwardList copyBackForwardList();

    /** Hands this engine to the new window that the message asks for. */
    void setWebViewTransport(Message message);

    View getView();

    void clearFormData();

    /** Blanks what the view shows until the next page draws. */
    void clearContent();

    void reload();

    HitTestResultHandler getHitTestResult();

    IWebSettings getSettings();

    int getProgress();

    String getTitle();

    String getUrl();

    void setChromeClient(BaseWebChromeClient chromeClient);

    void setWebViewClient(IWebViewClient client);

    CookieManagerHandler getCookieManager();

    WebStorageHandler getWebStorage();

    void evaluateJavascript(String script, FileValueCallback<String> callback);

    void onPause();

    void onResume();

    void setWebContentsDebugging(boolean flag);

    void setNightMode(boolean night);

    void requestFocusNodeHref(Message message);

    void saveWebArchive(String path, boolean autoname, FileValueCallback<String> callback);

    void stopLoading();

    void loadUrl(String url);

    void loadUrlWithHeaders(String url, Map<String, String> additionalHttpHeaders);

    /** Shows the given HTML text as the page. */
    void loadDataUrl(String content);

    void clearHistory();

    void clearCache(boolean includeDiskFiles);

    void resumeTimers();

    void pauseTimers();

    /**
     * What is under the last touch: its type (the platform WebView.HitTestResult types) and its
     * link or image URL.
     */
    abstract class HitTestResultHandler {

        public abstract int getType();

        public abstract String getExtra();
    }

    interface FindListener {
        void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting);
    }
}
