package webview;

/**
 * The web storage (databases, local storage) of the web engine.
 */
public abstract class WebStorageHandler {

    public abstract void clearAllData();

    /**
     * Given to the chrome client when a page's storage quota is reached.
     */
    public interface QuotaUpdater {
    }
}
