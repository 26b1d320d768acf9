package adapter;

/**
 * An entry of a multi-type list: its item type picks the row layout that BaseMultiItemAdapter
 * registered for that type.
 */
public interface ListItem {
    int getItemType();
}
