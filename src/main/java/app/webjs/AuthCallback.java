/*
 * Receives the auth result requested for an AuthResultHandler and calls that handler's JavaScript
 * callback through its bridge. Only result code 1 adds authData; any other code sends an empty
 * JSON object, so the page is always answered.
 */
package app.webjs;

import common.EventCallback;
import common.Logger;

import org.json.JSONObject;

public class AuthCallback implements EventCallback {

    public final AuthResultHandler owner;

    public AuthCallback(AuthResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int retCode, String msg, Object retObject) {
        JSONObject jsonObject = new JSONObject();
        if (retCode == 1) {
            try {
                jsonObject.put("authData", retObject);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        owner.bridge.evaluateJavascript(owner.bridge.buildJsCall(owner.callbackName, jsonObject));
    }
}
