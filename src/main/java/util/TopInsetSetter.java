package util;

import android.view.View;

/**
 * Sets a view's top inset: its top padding, the other paddings kept.
 */
public class TopInsetSetter {

    public static void setTopInset(View view, int px) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), px, view.getPaddingRight(), view.getPaddingBottom());
    }
}
