package listener;

/**
 * Hears a tap on one item of a list.
 */
public interface ItemClickListener<T> {

    void onItemClick(T data);
}
