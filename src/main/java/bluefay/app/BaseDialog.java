package bluefay.app;

import android.content.Context;

/**
 * The base of the app's own dialogs, which set their content in onCreate.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
