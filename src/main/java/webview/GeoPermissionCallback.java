package webview;

/**
 * Answers a page's geolocation request.
 */
public interface GeoPermissionCallback {
    void invoke(String origin, boolean allow, boolean retain);
}
