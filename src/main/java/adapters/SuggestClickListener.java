package adapters;

import android.view.View;

import app.select.MaterialInfo;

/**
 * Told which recommended site or word of the search page was tapped.
 */
public interface SuggestClickListener {
    void onItemClick(View view, int position, MaterialInfo item);
}
