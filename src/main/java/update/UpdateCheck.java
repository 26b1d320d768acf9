package update;

import android.app.Activity;
import android.content.Context;

import base.EventCallback;
import jv.UpdateChecker;

/**
 * An app update check of the settings page; held by jv.UpdateChecker (the remote config's
 * app_update). A check asked for by the user offers a newer version in a dialog.
 */
public class UpdateCheck {
    private final UpdateChecker checker;

    public UpdateCheck(Context context) {
        this.checker = new UpdateChecker(context.getApplicationContext());
    }

    public void checkUpdate(Context context, boolean byUser, EventCallback callback) {
        checker.check(context instanceof Activity ? (Activity) context : null, byUser, callback);
    }
}
