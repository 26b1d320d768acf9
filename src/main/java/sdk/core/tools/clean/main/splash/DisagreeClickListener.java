package sdk.core.tools.clean.main.splash;

import android.app.Activity;
import android.view.View;

/**
 * The user refused again in the retain dialog: the dialog closes and the splash leaves.
 */
public class DisagreeClickListener implements View.OnClickListener {
    private final RetainDialog retainDialog;
    private final Activity activity;

    public DisagreeClickListener(RetainDialog retainDialog, Activity activity) {
        this.retainDialog = retainDialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        retainDialog.dialog.dismiss();
        activity.finish();
    }
}
