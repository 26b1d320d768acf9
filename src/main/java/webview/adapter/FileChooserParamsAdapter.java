/*
 * Exposes the platform file chooser parameters through the BaseWebChromeClient.FileChooserParams
 * type by delegating to the wrapped object.
 */
package webview.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.WebChromeClient;

import webview.BaseWebChromeClient;

public class FileChooserParamsAdapter extends BaseWebChromeClient.FileChooserParams {

    public WebChromeClient.FileChooserParams params;

    public FileChooserParamsAdapter(WebChromeClient.FileChooserParams params) {
        this.params = params;
    }

    /**
     * Both getters need API 21, where the platform FileChooserParams class exists; the mode is the
     * platform's own constant, returned unchanged.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public String[] getAcceptTypes() {
        return params.getAcceptTypes();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int getMode() {
        return params.getMode();
    }
}
