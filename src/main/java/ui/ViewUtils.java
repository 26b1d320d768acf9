package ui;

import android.view.View;

/**
 * Small view helpers.
 */
public class ViewUtils {

    /** Sets the visibility (View.VISIBLE, INVISIBLE or GONE); nothing for a null view. */
    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
