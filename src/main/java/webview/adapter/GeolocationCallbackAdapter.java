/*
 * Passes a geolocation permission decision for an origin, and whether to remember it, to the
 * wrapped platform callback.
 */
package webview.adapter;

import android.webkit.GeolocationPermissions;

import webview.GeoPermissionCallback;

public class GeolocationCallbackAdapter implements GeoPermissionCallback {

    public GeolocationPermissions.Callback callback;

    public GeolocationCallbackAdapter(GeolocationPermissions.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void invoke(String origin, boolean allow, boolean retain) {
        callback.invoke(origin, allow, retain);
    }
}
