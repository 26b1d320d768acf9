package h5;

import android.view.View;

/**
 * A view that an H5-linked page shows as a card: its view, and the page's resume.
 */
public interface PageCard {
    View getView();

    void onResume();
}
