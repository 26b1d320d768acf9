/*
 * Keeps read-mode state in static flags and decides, when a page finishes, whether to run the
 * readability script on it. toggleReadMode marks read mode as requested for the current page and
 * starts it at once. enableReadMode, also called on page finish, runs the script once per request
 * and sets readModeLoading, so the next call turns read mode off. Hosts on the filter list get a
 * toast instead. The list starts with defaults and is replaced by a configured list on the first
 * successful load.
 */
package app.browser.webclient;

import android.text.TextUtils;

import com.melrara.browser.R;
import com.melrara.browser.webcore.MixedWebView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import app.browser.util.JsonConfig;
import common.JsonParser;
import app.util4.ToastUtils;
import url.UrlHostParser;

public class ReadModeHelper {
    // hosts on which read mode is not supported
    public static List<String> readModeFilters = Arrays.asList(new String[]{"www.baidu.com",
            "3gqq.qq.com", "wap.sougou.com", "www.google.com", "m.baidu.com", "m.ximalaya.com", "a.reader.example"});

    /**
     * Set only after a non-empty configured list replaced the defaults; until then each
     * enableReadMode run reads the config again.
     */
    public static boolean readModeFiltersLoaded = false;
    public static boolean readModeLoading;
    public static boolean readModeEnabled;

    /**
     * A URL ending in ?wkbrm=1 re-arms read mode, so the next enableReadMode call runs the script.
     */
    public static void resetReadModeOnWkFlag(String url) {
        if (!TextUtils.isEmpty(url) && url.endsWith("?wkbrm=1")) {
            readModeLoading = false;
            readModeEnabled = true;
        }
    }

    public static boolean isReadModeUnsupported(String urlFilter) {
        UrlHostParser urlHostParser = new UrlHostParser(urlFilter);
        return readModeFilters.contains(urlHostParser.getHost());
    }

    public static boolean isReadModeUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        return url.endsWith("?wkbrm=1");
    }

    public static void loadReadModeFilters() {
        try {
            if (!readModeFiltersLoaded) {
                // load configured read mode filters
                JSONObject menuJson = JsonConfig.getInstance().parse("menu_tools");
                if (menuJson != null) {
                    // An empty configured list keeps the defaults. A missing key or bad JSON
                    // throws into the silent catch.
                    List<String> childs = JsonParser.parseList(menuJson.getString("read_mode_filters"));
                    if (childs.size() > 0) {
                        readModeFilters = childs;
                        readModeFiltersLoaded = true;
                    }
                }
            }
        } catch (Exception e) {
            ;
        }
    }

    public static void enableReadMode(MixedWebView webView, String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(url) && !readModeLoading && readModeEnabled) {
                loadReadModeFilters();

                if (isReadModeUnsupported(url)) {
                    ToastUtils.show(webView.getContext(), R.string.current_page_do_not_support_read_mode);
                    disableReadMode(webView);
                } else {
                    webView.setReadModeUrl(url);
                    webView.runJavascript(ReadModeController.getReadabilityScript(), null);

                    // Marks the request as served, so the next finish for this request disables
                    // read mode.
                    readModeLoading = true;
                }
            } else {
                disableReadMode(webView);
            }
        }
    }

    public static void setReadModeEnabled(boolean enabled) {
        readModeEnabled = enabled;
    }

    public static void toggleReadMode(MixedWebView webView) {
        if (webView != null) {
            if (isReadModeUnsupported(webView.getUrl())) {
                ToastUtils.show(webView.getContext(), R.string.current_page_do_not_support_read_mode);
            } else {
                webView.setReadModeUrl(webView.getUrl());
                readModeLoading = false;
                readModeEnabled = true;
                enableReadMode(webView, webView.getReadModeUrl());
            }
        }
    }

    /**
     * Clears the view's read-mode URL and both flags, so nothing runs until read mode is requested
     * again.
     */
    public static void disableReadMode(MixedWebView webView) {
        webView.setReadModeUrl(null);
        readModeLoading = false;
        readModeEnabled = false;
    }
}
