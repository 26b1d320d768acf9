/*
 * Implements CookieManagerHandler on the process-wide Android CookieManager. The held WebView is
 * used only for its context and for the third-party cookie setting.
 */
package webview.adapter;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import webview.CookieManagerHandler;
import webview.FileValueCallback;

public class CookieManagerAdapter implements CookieManagerHandler {

    public WebView webView;

    public CookieManagerAdapter(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void removeAllCookies2(FileValueCallback<Boolean> callback) {
        // From API 21, removal runs asynchronously and reports through the callback via
        // ValueCallbackBridge; below that, the synchronous call is used and the callback is never
        // invoked.
        if (Build.VERSION.SDK_INT >= 21) {//5.0
            CookieManager.getInstance().removeAllCookies(new ValueCallbackBridge<>(callback));
        } else {
            // On older APIs CookieSyncManager has to exist before CookieManager is used.
            CookieSyncManager.createInstance(webView.getContext());
            CookieManager.getInstance().removeAllCookie();
        }
    }

    @Override
    public void setAcceptThirdPartyCookies2(boolean accept) {
        // Below API 21 the call does nothing, because the platform method isn't available there.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept);
        }
    }

    @Override
    public void setAcceptCookie2(boolean accept) {
        CookieManager.getInstance().setAcceptCookie(accept);
    }

}
