package sdk.core.tools.clean.main.splash;

import android.view.View;

import delegate.AppDelegate;
import settings.DynamicPrefs;

/**
 * The user agreed in the retain dialog: the agreement is kept, the app's modules start, and the
 * dialog's callback goes on.
 */
public class AgreeClickListener implements View.OnClickListener {
    private final RetainDialog retainDialog;

    public AgreeClickListener(RetainDialog retainDialog) {
        this.retainDialog = retainDialog;
    }

    @Override
    public void onClick(View v) {
        retainDialog.dialog.dismiss();
        DynamicPrefs.setAgreementPending(v.getContext(), false);
        if (AppDelegate.getInstance() != null) {
            AppDelegate.getInstance().onPrivacyAgreed(true);
        }
        if (retainDialog.callback != null) {
            retainDialog.callback.onAgree();
        }
    }
}
