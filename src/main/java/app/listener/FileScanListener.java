package app.listener;

/**
 * Hears the file scan of FileManagerUtils: called on the main thread each time another thousand
 * files are indexed, so the category grid can redraw its counts.
 */
public interface FileScanListener {

    void refreshGrid();
}
