package u5;

import android.content.Context;

/**
 * The app's loading dialog (dialog.LoadingDialog) under this name.
 */
public class LoadingDialog extends dialog.LoadingDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
