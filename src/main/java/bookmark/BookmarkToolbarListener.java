package bookmark;

/**
 * The edit-mode and item-action callbacks of an editable list (bookmarks, history) to the screen
 * that shows its title bar.
 */
public interface BookmarkToolbarListener {

    default void onItemAction(int menuId, String title, String url) {
    }

    default void onEditModeEnter() {
    }

    default void onEditModeExit() {
    }
}
