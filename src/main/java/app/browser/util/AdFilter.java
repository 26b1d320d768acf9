/*
 * Removes ad links and images from a page in a MixedWebView, and reports a URL's Content-Length
 * into AppSettings' ad-block data. hideAdLinks turns one rule URL into five string forms. After a
 * short delay it runs a script that deletes every anchor whose href, and every image whose src,
 * equals any of those forms. applyAdRules feeds hideAdLinks every stored manual rule.
 * probeContentLength sends an asynchronous HEAD request through a shared OkHttpClient that is
 * created on first use.
 */
package app.browser.util;

import android.net.Uri;
import android.text.TextUtils;

import com.elbebex.filemanager.db.bean.AdvManualRule;
import com.melrara.browser.webcore.MixedWebView;

import app.filedb.AdvManualRuleDao;
import app.settings2.AppSettings;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdFilter {
    /**
     * Shared by every probe; probeContentLength creates it on its first call while it is still
     * null.
     */
    public static OkHttpClient httpClient;

    /**
     * A null web view or an empty URL is a no-op; any exception while parsing or scheduling is
     * printed and swallowed.
     */
    public static void hideAdLinks(MixedWebView webView, String adUrl) {
        if (webView == null || TextUtils.isEmpty(adUrl)) {
            return;
        }
        try {
            Uri uri = Uri.parse(adUrl);
            String host = uri.getEncodedSchemeSpecificPart();
            // With that example, linkNo2Slash is "host/path" and linkNo2Slash1 is "/host/path"; a
            // part that lacks the expected leading slashes yields a single space, so the selector
            // built from it only matches an attribute equal to " ".
            String linkNo2Slash = TextUtils.isEmpty(host)
                    ? " " : (host.startsWith("//")
                        ? host.substring(2) : " ");
            String linkNo2Slash1 = TextUtils.isEmpty(host)
                    ? " " : (host.startsWith("/")
                        ? host.substring(1) : " ");
            String linkNo2Slash2 = " ";
            // When linkNo2Slash is a space it has no slash and linkNo2Slash2 stays a space;
            // otherwise it takes everything after the first slash, e.g. "path" from "host/path".
            if (!TextUtils.isEmpty(linkNo2Slash)) {
                int index = linkNo2Slash.indexOf("/");
                if (index >= 0) {
                    linkNo2Slash2 = linkNo2Slash.substring(index + 1);
                }
            }

            // linkNo2Slash2 is reassigned above, so it needs a final copy before the anonymous
            // Runnable can capture it.
            String finalLinkNo2Slash = linkNo2Slash;
            String finalLinkNo2Slash1 = linkNo2Slash1;
            String finalLinkNo2Slash2 = linkNo2Slash2;
            // The 10 ms delay posts the removal to the view's message queue instead of running it
            // inline.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Placeholders %1$s to %5$s are filled in order with adUrl, the
                    // scheme-specific part and the three trimmed forms. Each is matched exactly
                    // against a[href] and img[src], and every match is removed. Any script error,
                    // such as an invalid selector, is caught inside the page.
                    String sb = "(function(){" +
                            "    try{" +
                            "        var x = document.querySelectorAll(\"a[href='%1$s']\");" +
                            "        if (x.length>0){for(var i=0;i<x.length;i++){x[i].remove();}}" +
                            "        x = document.querySelectorAll(\"a[href='%2$s']\");" +
                            "        if (x.length>0){for(var i=0;i<x.length;i++){x[i].remove();}}" +
                            "        x = document.querySelectorAll(\"a[href='%3$s']\");" +
                            "        if (x.length>0){for(var i=0;i<x.length;i++){x[i].remove();}}" +
                            "        x = document.querySelectorAll(\"a[href='%4$s']\");" +
                            "        if (x.length>0){for(var i=0;i<x.length;i++){x[i].remove();}}" +
                            "        x = document.querySelectorAll(\"a[href='%5$s']\");" +
                            "        if (x.length>0){for(var i=0;i<x.length;i++){x[i].remove();}}" +
                            "        x = document.querySelectorAll(\"img[src='%1$s']\");" +
                            "        if (x.length>0){for(var i=0;i<x.length;i++){x[i].remove();}}" +
                            "        x = document.querySelectorAll(\"img[src='%2$s']\");" +
                            "        if (x.length>0){for(var i=0;i<x.length;i++){x[i].remove();}}" +
                            "        x = document.querySelectorAll(\"img[src='%3$s']\");" +
                            "        if (x.length>0){for(var i=0;i<x.length;i++){x[i].remove();}}" +
                            "        x = document.querySelectorAll(\"img[src='%4$s']\");" +
                            "        if (x.length>0){for(var i=0;i<x.length;i++){x[i].remove();}}" +
                            "        x = document.querySelectorAll(\"img[src='%5$s']\");" +
                            "        if (x.length>0){for(var i=0;i<x.length;i++){x[i].remove();}}" +
                            "    }" +
                            "    catch(error){" +
                            "    }" +
                            "})();";
                    // Each value is escaped first because it lands inside single quotes within a
                    // double-quoted selector string.
                    String jsScript = String.format(sb, escapeJs(adUrl), escapeJs(host),
                            escapeJs(finalLinkNo2Slash), escapeJs(finalLinkNo2Slash1),
                            escapeJs(finalLinkNo2Slash2));
                    // No callback is passed because the script's result is not used.
                    webView.runJavascript(jsScript, null);
                }
            }, 10);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 转义后再拼入脚本字符串，避免链接内容被当作脚本执行
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added by the later replacements
        // are not doubled again.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Reads every manual rule and calls hideAdLinks once per rule URL, so each rule schedules its
     * own delayed script. An empty table or a null web view does nothing, and DAO errors are
     * printed and ignored.
     */
    public static void applyAdRules(MixedWebView webView) {
        try {
            List<AdvManualRule> advList = AdvManualRuleDao.getInstance().queryAll();
            if (advList.size() > 0 && webView != null) {
                for (int i = 0; i < advList.size(); i++) {
                    String adUrl = advList.get(i).getUrl();
                    hideAdLinks(webView, adUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once; the result arrives later on an OkHttp callback thread, and the method
     * itself returns nothing.
     */
    public static void probeContentLength(String url) {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        try {
            // HEAD asks only for headers, so no body is downloaded.
            Request request = new Request.Builder()
                    .url(url)
                    .method("HEAD", null)
                    .build();
            Call call = httpClient.newCall(request);
            // Network failures are ignored and nothing is recorded.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Headers headers = response.headers();
                    for (int i = 0; i < headers.size(); i++) {
                        String name = headers.name(i);
                        // Header names are compared case-insensitively, and only the first
                        // Content-Length is used because of the break below.
                        if (!TextUtils.isEmpty(name) && name.equalsIgnoreCase("content-length")) {
                            String lengthStr = headers.value(i);
                            int length = Integer.parseInt(lengthStr);
                            // A reported length of 0 is counted as 10: "Content-Length: 0" adds
                            // 10, while "2048" adds 2048.
                            if (length == 0) {
                                length = 10;
                            }
                            AppSettings.getInstance().addAdBlockData(length);
                            break;
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }
}
