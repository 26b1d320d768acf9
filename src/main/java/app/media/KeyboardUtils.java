/*
 * Hides the soft keyboard for an activity. With no focused view it passes the window token of a
 * new unattached View, and it does nothing when no input method service is returned.
 */
package app.media;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        if (inputMethodManager == null) {
            return;
        }
        View focusedView = activity.getCurrentFocus();
        inputMethodManager.hideSoftInputFromWindow((focusedView == null ? new View(activity) : focusedView).getWindowToken(), 0);
    }
}
