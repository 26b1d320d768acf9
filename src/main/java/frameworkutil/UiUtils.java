package frameworkutil;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import appcontext.AppContext;

/**
 * Toasts over the app Context and a start of a screen that may not exist.
 */
public class UiUtils {

    public static void showToast(String text) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(int res) {
        Toast.makeText(AppContext.get(), res, Toast.LENGTH_SHORT).show();
    }

    /** Starts the screen; false when none handles the intent. */
    public static boolean safeStartActivity(Context context, Intent intent) {
        try {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
