package helper;

import android.app.Activity;
import android.content.Context;

/**
 * The result page's names for the opens of stat.StatHelper.
 */
public class StatHelper {

    public static void openSearchResult(Context context, String title, String from, int relateId, String previousPage, boolean showResult) {
        stat.StatHelper.openSearchResult(context, title, from, relateId, previousPage, showResult);
    }

    public static void openUrl(Activity activity, String url) {
        stat.StatHelper.loadUrl(activity, url);
    }
}
