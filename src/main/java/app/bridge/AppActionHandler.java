/*
 * Declares a contract with boolean checks that take a Context or a package name, keyed flag and
 * int storage, event reporting, a call that hands a JSONObject to a WebView, and methods that
 * build or start Intents from a package name, a Bundle or a JSONObject.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import org.json.JSONObject;

public interface AppActionHandler {
   boolean isAvailable();

   boolean canLaunchApp(Context context);

   boolean canOpenWeb(Context context);

   boolean canOpenDeepLink(Context context);

   boolean isInstalled(String packageName);

   boolean checkPermission(Context context);

   boolean getFlag(String key, boolean defaultValue);

   void setIntValue(String key, int value);

   void removeKey(String key);

   void reportEvent(String event, String key, String value);

   void sendResultToWeb(WebView webView, JSONObject result);

   void launchWithPackage(Context context, String packageName, String extra);

   Intent buildIntent(Context context, String packageName);

   void startActivityWithExtras(Context context, Bundle extras);

   void openAppWithParams(Context context, JSONObject params);
}
