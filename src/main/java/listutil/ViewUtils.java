package listutil;

import android.view.View;
import android.view.ViewGroup;

/**
 * Small view helpers.
 */
public class ViewUtils {

    /** The same margin on all four sides; nothing for a null view or one without margins. */
    public static void applyMargin(View view, int margin) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
    }
}
