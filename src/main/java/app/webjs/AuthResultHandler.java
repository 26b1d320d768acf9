/*
 * Waits on the app dispatcher for the message JsBridge.getAuthData registers it for after opening
 * the account screen, then answers the page's callback. It unregisters itself as soon as the
 * message arrives, so it fires once per registration. It stops if the web view is gone or its
 * activity is finishing. It requests auth data only when the message object equals the same string
 * getAuthData puts in the fromSource extra; otherwise it sends an empty JSON object.
 */
package app.webjs;

import android.app.Activity;
import android.os.Build;
import android.os.Message;
import android.support.annotation.RequiresApi;

import appcore.AppContextHolder;

import auth.AuthHelper;

import messaging.CodedMessageHandler;

import org.json.JSONObject;

public class AuthResultHandler extends CodedMessageHandler {
    public final JsBridge bridge;
    public final String callbackName;
    
    public AuthResultHandler(JsBridge bridge, int[] messages, String s) {
        super(messages);
        this.bridge = bridge;
        this.callbackName = s;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 128202) {
            AppContextHolder.getDispatcher().removeListener(bridge.authHandler);
            if (bridge.webView == null || ((Activity) bridge.webView.getContext()).isFinishing()) {
                return;
            }
            if ("alitaxih5".equals(msg.obj)) {
                AuthHelper.requestAuth(bridge.webView, new AuthCallback(this));
            } else {
                JSONObject jsonObject = new JSONObject();
                bridge.evaluateJavascript(bridge.buildJsCall(callbackName, jsonObject));
            }
        }
    }
}
