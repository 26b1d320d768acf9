package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Small view and number helpers.
 */
public class ViewUtils {

    /** Enables or disables the view and everything inside it, so its icons show the state too. */
    public static void setViewEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    /** The decimal number in the text (surrounding blanks allowed); the default when there is none. */
    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
