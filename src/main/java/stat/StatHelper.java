package stat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

import analytics.EventReporter;
import iy.BrowserLauncher;

/**
 * Opens the browser's search and result pages and the pages and apps that search and the home
 * recommend, and reports each of these opens.
 */
public class StatHelper {

    /** Opens the search page with words or the address of the page it was opened from. */
    public static void openSearchPage(Context context, String keyword, String url) {
        openSearchPage(context, keyword, url, TextUtils.isEmpty(keyword), 0);
    }

    /** hint: the words are only shown as the search box's hint, not filled in. */
    public static void openSearchPage(Context context, String keyword, String url, boolean hint, int relateId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent("wifi.intent.action.WEB_SEARCH");
        intent.setPackage(context.getPackageName());
        intent.putExtra("keyword", keyword == null ? "" : keyword);
        intent.putExtra("url", url == null ? "" : url);
        intent.putExtra("hint", hint);
        intent.putExtra("relateId", String.valueOf(relateId));
        intent.putExtra("from", "browser");
        start(context, intent);
    }

    /** Searches the words: opens the result page with the server's suggestions for them. */
    public static void reportSearch(Context context, String keyword, int relateId, String from, String source) {
        report("cl_browser_search", "keyword", keyword, "relateId", String.valueOf(relateId), "from", from, "source", source);
        openSearchResult(context, keyword, source, relateId, source, true);
    }

    /**
     * showResult: opens the result page of the words (from "search" marks a page opened from the
     * search page: a tap on the words goes back there); else opens the search page to change them.
     */
    public static void openSearchResult(Context context, String title, String from, int relateId, String previousPage, boolean showResult) {
        if (context == null || TextUtils.isEmpty(title)) {
            return;
        }
        if (!showResult) {
            openSearchPage(context, title, "", false, relateId);
            return;
        }
        Intent intent = new Intent("wifi.intent.action.WEB_SEARCH_RESULT");
        intent.setPackage(context.getPackageName());
        intent.putExtra("title", title);
        intent.putExtra("from", TextUtils.isEmpty(from) ? previousPage : from);
        intent.putExtra("relateId", String.valueOf(relateId));
        intent.putExtra("previousPage", previousPage);
        start(context, intent);
    }

    /** Opens the page in the browser and closes the screen that asked. */
    public static void loadUrl(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        report("cl_browser_open", "url", url);
        BrowserLauncher.open(activity, url);
        activity.finish();
    }

    /** A scanned address: opened like a typed one. */
    public static void handleUrl(Activity activity, String url) {
        loadUrl(activity, url);
    }

    /** A hot word of the search box was tapped: the search page opens with it filled in. */
    public static void reportMaterialClick(Context context, String title, String url, int id, String from) {
        report("cl_browser_material_click", "title", title, "id", String.valueOf(id), "from", from);
        openSearchPage(context, title, url);
    }

    /** A hot word only shown: the search page opens with it as the hint. */
    public static void reportMaterialShow(Context context, String title, int id, String from) {
        report("cl_browser_material_show", "title", title, "id", String.valueOf(id), "from", from);
        openSearchPage(context, title, "", true, id);
    }

    /** A recommended app link: opened by the app that handles it. */
    public static void reportAppClick(Context context, String url, int id, String from) {
        report("cl_browser_app_click", "url", url, "id", String.valueOf(id), "from", from);
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            start(context, intent);
        } catch (Exception e) {
            BrowserLauncher.open(context, url);
        }
    }

    /** A recommended site: opened in the browser. */
    public static void reportUrlClick(Context context, String url, String title, int id, String from) {
        report("cl_browser_url_click", "url", url, "id", String.valueOf(id), "from", from);
        BrowserLauncher.open(context, url);
    }

    public static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void report(String event, String... pairs) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        EventReporter.report(event, params);
    }
}
