package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Home mode: the watermark camera was opened as the launcher's entry (MAIN / LAUNCHER), so it is
 * the app's home screen rather than a screen opened from another one.
 */
public class AppModeHelper {

    public static boolean isHomeMode(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Intent intent = ((Activity) context).getIntent();
        return intent != null && Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER);
    }
}
