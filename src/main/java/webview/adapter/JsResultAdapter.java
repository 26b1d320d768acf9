/*
 * Keeps a platform JsResult in the JsDialogResult type, adding no methods.
 */
package webview.adapter;

import android.webkit.JsResult;

import webview.JsDialogResult;

public class JsResultAdapter implements JsDialogResult {

    public JsResult result;

    public JsResultAdapter(JsResult result) {
        this.result = result;
    }


}
