package visibility;

import android.view.View;

/**
 * Shows or hides a view.
 */
public class VisibilityUtil {

    /**
     * VISIBLE when visible, GONE otherwise; a null view is left alone.
     */
    public static void changeVisiable(View view, boolean visible) {
        if (view == null) {
            return;
        }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
