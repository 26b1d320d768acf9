package categorydata;

import java.util.List;

import app.select.MaterialInfo;

/**
 * The site categories: an id and a title each.
 */
public class CategoryListResult {
    public List<MaterialInfo> entries;

    public List<MaterialInfo> getEntries() {
        return entries;
    }
}
