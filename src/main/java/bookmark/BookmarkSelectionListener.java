package bookmark;

/**
 * Told when the selection of an editable list changes: its state (0 none, 1 some, 2 all
 * selected) and, where the list knows them, the first selected item's title and a title.
 */
public interface BookmarkSelectionListener {
    void onSelectionChanged(int selectState, String firstSelectedTitle, String title);
}
