package browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import appcontext.AppContext;

/**
 * The app Context, and starting the app's own screens by their intent action.
 */
public class AppNavigator {

    public static Context getContext() {
        return AppContext.get();
    }

    /** Starts the app's screen for the action, for a result; an action nothing handles starts nothing. */
    public static void startForResult(Activity activity, String action, int requestCode) {
        Intent intent = new Intent(action);
        intent.setPackage(activity.getPackageName());
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            log.Logger.error("no screen for " + action);
        }
    }
}
