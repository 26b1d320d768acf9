package webview;

/**
 * The result handle of a page's alert or confirm dialog.
 */
public interface JsDialogResult {
}
