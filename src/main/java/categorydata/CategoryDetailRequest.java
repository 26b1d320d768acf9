package categorydata;

import java.util.List;

/**
 * Asks for the sites of some categories. The list they come from (the filter) names the
 * categories that the answer leaves untitled.
 */
public class CategoryDetailRequest {
    public List<Integer> ids;
    public transient CategoryListResult filter;

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setFilter(CategoryListResult filter) {
        this.filter = filter;
    }
}
