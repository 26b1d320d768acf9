package bookmark;

/**
 * Told when an editable list deleted the items the user chose.
 */
public interface BookmarkDeleteListener {

    default void onItemsDeleted() {
    }
}
