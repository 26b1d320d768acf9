package iy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Opens a URL in the browser screen (action wifi.intent.action.WEB_BROWSER of this app). The
 * screens above an open browser (search, bookmarks, history) close, so back leads from the page to
 * where the browser was opened.
 */
public class BrowserLauncher {

    public static void open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent("wifi.intent.action.WEB_BROWSER");
        intent.setPackage(context.getPackageName());
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
