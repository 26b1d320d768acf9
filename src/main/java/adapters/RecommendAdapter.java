package adapters;

import java.util.List;

import app.select.MaterialInfo;

/**
 * The recommended sites of the search page; the grid of adapter.RecommendAdapter under the names
 * the search page calls.
 */
public class RecommendAdapter extends adapter.RecommendAdapter {

    public void setItems(List<MaterialInfo> items) {
        setData(items);
    }

    public void setClickListener(final SuggestClickListener listener) {
        setOnItemClickListener(listener == null ? null
                : (item, view, position) -> listener.onItemClick(view, position, item));
    }
}
