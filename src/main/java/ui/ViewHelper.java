package ui;

import android.view.View;

/**
 * Changes a view's visibility only when it differs, so a view already in that state is not
 * re-laid out; a null view is ignored.
 */
public class ViewHelper {

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
