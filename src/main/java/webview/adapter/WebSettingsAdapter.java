/*
 * Implements IWebSettings on a platform WebSettings, mostly forwarding each setter or getter one
 * to one. The enum-taking setters convert the interface's PluginState, ZoomDensity and
 * RenderPriority values to the platform enums by name. A few calls check the API level first and
 * do nothing on older devices. It also keeps a mobile mode of its own: turning it on remembers the
 * current cache mode and switches to cache-first loading, and turning it off restores the
 * remembered mode.
 */
package webview.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebSettings;

import com.elbebex.webviewsdk.webview_compats.IWebSettings;

public class WebSettingsAdapter implements IWebSettings {

    public WebSettings settings;

    public WebSettingsAdapter(WebSettings settings) {
        this.settings = settings;
    }

    @Override
    public void setAppCachePath(String appCachePath) {
        settings.setAppCachePath(appCachePath);
    }

    @Override
    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    @Override
    public void setDisplayZoomControls(boolean enabled) {
        settings.setDisplayZoomControls(enabled);
    }

    @Override
    public void setPluginState(PluginState state) {
        // valueOf matches by constant name, so each interface constant needs a platform constant
        // with the same spelling; a name without a match throws IllegalArgumentException.
        // setDefaultZoom and setRenderPriority convert the same way.
        settings.setPluginState(WebSettings.PluginState.valueOf(state.toString()));
    }

    @Override
    public boolean getBlockNetworkImage() {
        return settings.getBlockNetworkImage();
    }

    @Override
    public void setDefaultTextEncoding(String encode) {
        // The interface's setDefaultTextEncoding maps to the platform's
        // setDefaultTextEncodingName, taking a charset name such as "utf-8".
        settings.setDefaultTextEncodingName(encode);
    }

    @Override
    public void setDatabasePath(String databasePath) {
        settings.setDatabasePath(databasePath);
    }

    @Override
    public void setDatabaseEnabled(boolean flag) {
        settings.setDatabaseEnabled(flag);
    }

    @Override
    public void setDefaultZoom(ZoomDensity density) {
        settings.setDefaultZoom(WebSettings.ZoomDensity.valueOf(density.toString()));
    }

    @Override
    public void setTextZoom(int textSize) {
        // The value is a percentage of normal text size: 100 leaves text unchanged, and 150 makes
        // it half again as large.
        settings.setTextZoom(textSize);
    }

    @Override
    public void setSafeBrowsingEnabled(boolean enable) {
        // The Safe Browsing setting exists from API 26; on older devices the call is ignored.
        if (Build.VERSION.SDK_INT >= 26) {
            settings.setSafeBrowsingEnabled(enable);
        }
    }

    @Override
    public void setBuiltInZoomControls(boolean enable) {
        settings.setBuiltInZoomControls(enable);
    }

    @Override
    public void setSavePassword(boolean save) {
        settings.setSavePassword(save);
    }

    @Override
    public void setUseWideViewPort(boolean flag) {
        settings.setUseWideViewPort(flag);
    }

    @Override
    public void setDomStorageEnabled(boolean flag) {
        settings.setDomStorageEnabled(flag);
    }

    @Override
    public void setAppCacheMaxSize(long appCacheMaxSize) {
        settings.setAppCacheMaxSize(appCacheMaxSize);
    }

    @Override
    public void setEnableSmoothTransition(boolean enable) {
        settings.setEnableSmoothTransition(enable);
    }

    @Override
    public void setAppCacheEnabled(boolean flag) {
        settings.setAppCacheEnabled(flag);
    }

    @Override
    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    @Override
    public void setUserAgent(String ua) {
        settings.setUserAgentString(ua);
    }

    @Override
    public String getUserAgent() {
        return settings.getUserAgentString();
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setMixedContentMode(int mode) {
        // Mode values are the platform WebSettings.MIXED_CONTENT_* constants; below API 21 nothing
        // is set.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(mode);
        }
    }

    @Override
    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        settings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    @Override
    public void setBlockNetworkImage(boolean block) {
        settings.setBlockNetworkImage(block);
    }

    @Override
    public void setNeedInitialFocus(boolean need) {
        settings.setNeedInitialFocus(need);
    }

    @Override
    public void setSupportMultipleWindows(boolean support) {
        settings.setSupportMultipleWindows(support);
    }

    @Override
    public void setRenderPriority(RenderPriority priority) {
        settings.setRenderPriority(WebSettings.RenderPriority.valueOf(priority.toString()));
    }

    @Override
    public void setLoadsImagesAutomatically(boolean flag) {
        settings.setLoadsImagesAutomatically(flag);
    }

    @Override
    public void setJavaScriptEnabled(boolean enable) {
        settings.setJavaScriptEnabled(enable);
    }

    @Override
    public void setGeolocationEnabled(boolean enabled) {
        settings.setGeolocationEnabled(enabled);
    }

    @Override
    public void setSaveFormData(boolean save) {
        settings.setSaveFormData(save);
    }

    @Override
    public void setFileAccessEnabled(boolean enabled) {
        // Makes the same platform call as setAllowFileAccess, reached through the interface's
        // other name.
        settings.setAllowFileAccess(enabled);
    }

    @Override
    public void setCacheMode(int mode) {
        // The mode is a platform constant such as WebSettings.LOAD_DEFAULT. While mobile mode is
        // on, a value set here is overwritten when mobile mode is turned off.
        settings.setCacheMode(mode);
    }

    @Override
    public void setAllowContentAccess(boolean allow) {
        settings.setAllowContentAccess(allow);
    }

    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        settings.setMediaPlaybackRequiresUserGesture(require);
    }

    /**
     * Tracks only this adapter's own switch; it starts off and is never read back from the
     * WebSettings.
     */
    public boolean mobileMode = false;

    /**
     * The cache mode restored when mobile mode ends; it only reflects the settings after mobile
     * mode has been turned on at least once.
     */
    public int cacheModeBeforeMobile = WebSettings.LOAD_DEFAULT;

    @Override
    public boolean isMobileMode() {
        return mobileMode;
    }

    @Override
    public void setMobileMode(boolean mobile) {
        // While on, pages come from the cache where it has them; turning it off restores the cache
        // mode set before.
        if (mobile == mobileMode) {
            // Repeating the current state returns early, so a second setMobileMode(true) can't
            // replace the remembered mode with the cache-first one.
            return;
        }
        mobileMode = mobile;
        if (mobile) {
            // For example, with LOAD_NO_CACHE set, turning mobile mode on saves LOAD_NO_CACHE and
            // switches to LOAD_CACHE_ELSE_NETWORK; turning it off sets LOAD_NO_CACHE again.
            cacheModeBeforeMobile = settings.getCacheMode();
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            settings.setCacheMode(cacheModeBeforeMobile);
        }
    }
}
