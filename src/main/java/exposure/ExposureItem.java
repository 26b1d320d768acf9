package exposure;

/**
 * One list item that came into view, with its data.
 */
public class ExposureItem<T> {
    private final T item;

    public ExposureItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public T get() {
        return item;
    }
}
