package webview;

/**
 * One entry of a page history.
 */
public interface IHistoryItem {
    String getUrl();
}
