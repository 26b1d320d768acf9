package response;

import java.util.ArrayList;
import java.util.List;

/**
 * What the sound server answered for one list: the categories, the packages of a category or the
 * sounds of a package.
 */
public class SoundResult<T> {
    private final List<T> items;

    public SoundResult(List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
    }

    public List<T> getItems() {
        return items;
    }
}
