package recycler;

import android.view.View;

/**
 * Told which item of a list was tapped.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item, View view, int position);
}
