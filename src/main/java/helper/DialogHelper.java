package helper;

import android.view.View;

/**
 * Closes a dialog from its views: a view bound with dismissOnClick dismisses it when tapped.
 */
public class DialogHelper {

    public interface Callback {
        void dismiss();
    }

    public final Callback callback;

    public DialogHelper(Callback callback) {
        this.callback = callback;
    }

    public void dismissOnClick(View view) {
        if (view != null) {
            view.setOnClickListener(v -> callback.dismiss());
        }
    }
}
