package categorydata;

import java.util.List;

import app.select.MaterialResult;

/**
 * The categories asked for, each with its sites.
 */
public class CategoryDetailResponse {
    public List<MaterialResult> items;

    public List<MaterialResult> getItems() {
        return items;
    }
}
