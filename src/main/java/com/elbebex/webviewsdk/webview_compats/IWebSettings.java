package com.elbebex.webviewsdk.webview_compats;

/**
 * The settings of one web engine (webview.adapter.WebSettingsAdapter on the platform WebSettings).
 */
public interface IWebSettings {

    void setAppCachePath(String appCachePath);

    void setLoadWithOverviewMode(boolean overview);

    void setDisplayZoomControls(boolean enabled);

    void setPluginState(PluginState state);

    boolean getBlockNetworkImage();

    void setDefaultTextEncoding(String encode);

    void setDatabasePath(String databasePath);

    void setDatabaseEnabled(boolean flag);

    void setDefaultZoom(ZoomDensity density);

    void setTextZoom(int textSize);

    void setSafeBrowsingEnabled(boolean enable);

    void setBuiltInZoomControls(boolean enable);

    void setSavePassword(boolean save);

    void setUseWideViewPort(boolean flag);

    void setDomStorageEnabled(boolean flag);

    void setAppCacheMaxSize(long appCacheMaxSize);

    void setEnableSmoothTransition(boolean enable);

    void setAppCacheEnabled(boolean flag);

    void setAllowFileAccess(boolean allow);

    void setAllowContentAccess(boolean allow);

    void setMediaPlaybackRequiresUserGesture(boolean require);

    void setUserAgent(String ua);

    String getUserAgent();

    void setMixedContentMode(int mode);

    void setSupportZoom(boolean support);

    void setJavaScriptCanOpenWindowsAutomatically(boolean flag);

    void setBlockNetworkImage(boolean block);

    void setNeedInitialFocus(boolean need);

    void setSupportMultipleWindows(boolean support);

    void setRenderPriority(RenderPriority priority);

    void setLoadsImagesAutomatically(boolean flag);

    void setJavaScriptEnabled(boolean enable);

    void setGeolocationEnabled(boolean enabled);

    void setSaveFormData(boolean save);

    void setFileAccessEnabled(boolean enabled);

    void setCacheMode(int mode);

    /** Mobile mode: on a weak signal pages are taken from the cache where it has them. */
    boolean isMobileMode();

    void setMobileMode(boolean mobile);

    enum PluginState {
        ON, ON_DEMAND, OFF
    }

    enum ZoomDensity {
        FAR, MEDIUM, CLOSE
    }

    enum RenderPriority {
        NORMAL, HIGH, LOW
    }
}
