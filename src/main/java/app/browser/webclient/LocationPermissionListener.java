/*
 * Confirm action of the geolocation dialog. It asks for fine location permission from the activity
 * behind the client's web view and reports the result to the page's callback for the stored
 * origin. The dialog is dismissed and the client's slot cleared right after the request starts,
 * before any result arrives. Both outcomes pass true as the callback's third argument.
 */
package app.browser.webclient;

import android.Manifest;
import android.app.Activity;

import app.browser.util.PermissionHelper;

import com.melrara.browser.dialog.CustomDialog;

import webview.GeoPermissionCallback;

public class LocationPermissionListener implements CustomDialog.ConfirmListener {
    public final BrowserChromeClient client;
    public final GeoPermissionCallback callback;
    public final String origin;

    public LocationPermissionListener(BrowserChromeClient client, GeoPermissionCallback callback, String origin) {
        this.client = client;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public void onConfirmClick(CustomDialog dialog) {
        PermissionHelper.requestPermissions(((Activity) BrowserChromeClient.getWebView(client).getContext()), new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
        }, new PermissionHelper.PermissionListener() {
            @Override
            public void onDenied() {
                callback.invoke(origin, false, true);
            }

            @Override
            public void onGranted() {
                callback.invoke(origin, true, true);
            }
        });
        dialog.dismiss();
        BrowserChromeClient.setCustomDialog(client, null);
    }
}
