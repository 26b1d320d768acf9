/*
 * Links the reader feature to web pages. Its JavaScript-interface methods receive parsed article
 * data, chapter text and image clicks, and its static helpers build or load scripts to run in a
 * view. Data from loadReadMode is handled on the view's thread. The page is either rejected with a
 * reload and a toast, or its result is stored in the static currentReadAbility and the bundled
 * read page is loaded. After that page finishes loading, injectReadModeData pushes the stored
 * title and content into it. injectPageScripts runs scripts looked up by UrlKeyEncoder keys.
 */
package app.browser.webclient;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.browser.util.UrlKeyEncoder;
import app.display.ActivityStateUtil;
import app.display.FileUtils;
import app.reader.ReadModeCache;
import app.util4.DebugLog;
import app.util4.ToastUtils;

import com.melrara.browser.R;
import com.melrara.browser.bean.ReadChapterItem;
import com.melrara.browser.browser.helper.TabManager;
import com.melrara.browser.webcore.BroConstants;
import com.melrara.browser.webcore.MixedWebView;
import com.melrara.browser.webcore.bean.ReadAbilityBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import webview.BrowserWebView;

/**
 * Js 阅读模式
 */
public class ReadModeController {
    /**
     * readmode加载html
     */
    public static String readModeUrl = "file:///android_asset/read.html";
    /**
     * Empty here. Its keys must be UrlKeyEncoder.encode output to match the lookups in
     * injectPageScripts.
     */
    public static Map<String, String> pageScripts = new HashMap<String, String>() {{
    }};
    /**
     * Holds one entry, keyed by the encoded template URL. Its script runs only for a URL with the
     * same key that also passes isBaiduSearchUrl.
     */
    public static Map<String, String> baiduScripts = new HashMap<String, String>() {{
        put(UrlKeyEncoder.encode("https://m.baidu.com/sf/vsearch?pd=%s&atn=index&tn=vsearch&word=%s&key=TGFudGVybkJyb3dzZXI="), getBaiduHeaderScript());
    }};
    public Context context;
    public MixedWebView webView;
    /**
     * Static and shared by every controller, so the most recent result from any tab is the one
     * injected.
     */
    public static ReadAbilityBean currentReadAbility;

    /**
     * 返回JS阅读结果
     *
     * @param webView
     */
    public static void injectReadModeData(BrowserWebView webView) {
        if (webView != null) {
            String currentUrl = webView.getUrl();
            // Runs only when the view shows readModeUrl and a result is stored. JSONObject.quote
            // turns title and content into escaped JS string literals, and setTitleAndContent is
            // called only if the page defines it.
            if (TextUtils.equals(currentUrl, readModeUrl)) {
                if (currentReadAbility != null) {
                    String content = currentReadAbility.getContent();
                    webView.evaluateJavascript("function updateData(title, content){" +
                            "if(window.setTitleAndContent!=undefined ){ window.setTitleAndContent(title, content);} " +
                            "} updateData(" + JSONObject.quote(currentReadAbility.getTitle()) + "," + JSONObject.quote(content) + ");", null);
                }
            }
        }
    }

    public ReadModeController(Context context, MixedWebView mixedWebView) {
        this.context = context;
        this.webView = mixedWebView;
    }

    /***************** JSInterface **************/

    @JavascriptInterface
    public void loadReadMode(final String content) {
        if (webView != null) {
            final ReadAbilityBean readAbilityBean = ReadAbilityBean.parse(content);
            // Interface calls arrive off the main thread. Parsing happens here, and the result is
            // posted to the view's thread.
            webView.post(() -> handleReadAbility(readAbilityBean));
        }
    }

    @JavascriptInterface
    public void onNovelFound(String title, String content) {
        DebugLog.debug("title==" + title + ",content==" + content);
        // 添加当前页原文内容到缓存
        TabManager tabManager = TabManager.getInstance(context);
        // Chapters are cached under the tab's index. A view not found in TabManager (-1) is
        // skipped.
        int index = tabManager.indexOfWebView(webView);
        if (index != -1) {
            ReadModeCache.Companion.getInstance().addChapter(index, new ReadChapterItem(title, content, webView.getUrl()));
        }
    }

    @JavascriptInterface
    public void openImage(String src, String[] imgUrls) {
        if (webView != null) {
            webView.openImage(src, Arrays.asList(imgUrls));
        }
    }

    /***************** end JSInterface **************/

    public enum LoadStage {
        START,
        FINISH,
        VISITEDHISTORY
    }


    /**
     * 注入js脚本
     *
     * @param stage
     * @param mixedWebView
     * @param url
     */
    public static void injectPageScripts(LoadStage stage, MixedWebView mixedWebView, String url) {
        if (mixedWebView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Home and ext URLs get their body emptied, and no per-URL scripts run.
        if (BroConstants.isHomeOrExtUrl(url)) {
            mixedWebView.runJavascript("if(document.body){document.body.innerHTML=\"\"}", null);
            return;
        }
        String key = UrlKeyEncoder.encode(url);
        // All three stages are handled the same way.
        switch (stage) {
            case START:
            case VISITEDHISTORY:
            case FINISH:
                if (pageScripts.containsKey(key)) {
                    mixedWebView.runJavascript(pageScripts.get(key), null);
                }
                if (baiduScripts.containsKey(key) && isBaiduSearchUrl(url)) {
                    mixedWebView.runJavascript(baiduScripts.get(key), null);
                }
                break;
            default:
                break;
        }
    }

    public static String getReadabilityScript() {
        return FileUtils.readAsset("js/Readability.js");
    }

    public static String getBgColorScript() {
        return FileUtils.readAsset("js/bgcolor.js");
    }

    public static String getImageScript(String curImage) {
        // Collects the src of every image rendered larger than 50 by 50 pixels, so a 40x60 image
        // is left out. It passes them with the quoted clicked URL to openImage on the
        // wifikeybrowser object, when that object exists.
        String script = "function getImage(imgurl){" +
                "var objs=document.getElementsByTagName('img');" +
                "var array=new Array(); " +
                "var i=0;" +
                "for(var j=0;j<objs.length;j++){ " +
                "var rect = objs[j].getBoundingClientRect();" +
                "if(rect.width > 50 && rect.height>50){" +
                "array[i]=objs[j].src;" +
                "i++;" +
                "}} " +
                "if (window.wifikeybrowser != undefined)" +
                "window.wifikeybrowser.openImage(imgurl, array); } " +
                "getImage(" + JSONObject.quote(curImage) + ");";
        return script;
    }


    public static String getPerformanceScript() {
        return FileUtils.readAsset("js/performancetiming.js");
    }

    public static String getCrScript() {
        return FileUtils.readAsset("js/cr.js");
    }

    public static boolean isBaiduSearchUrl(String url) {
        // Plain substring test for the marker parameter anywhere in the URL.
        if (!TextUtils.isEmpty(url) && url.indexOf("&key=TGFudGVybkJyb3dzZXI=") != -1) {
            return true;
        }
        return false;
    }

    public static String getBaiduHeaderScript() {
        // Polls every 100 ms until the header element exists and then removes it, with no retry
        // limit.
        return "function hideBaiduHeader(){" +
                "var header=document.querySelector('.se-page-hd-content');" +
                "if(header!=null){" +
                "header.remove()" +
                "}else{" +
                "setTimeout(\"hideBaiduHeader();\",100)" +
                "}}" +
                "hideBaiduHeader();";
    }

    private void handleReadAbility(ReadAbilityBean readAbilityBean) {
        // Skipped when the view's activity is no longer alive.
        if (ActivityStateUtil.isAlive(webView)) {
            // Stored before validation, so a rejected or null result also replaces the previous
            // one.
            currentReadAbility = readAbilityBean;
            // A missing title, content or text content rejects the page: its state is cleared, it
            // reloads, and a toast is shown.
            if (readAbilityBean == null || TextUtils.isEmpty(readAbilityBean.getTitle())
                    || TextUtils.isEmpty(readAbilityBean.getContent())
                    || TextUtils.isEmpty(readAbilityBean.getTextContent())) {
                webView.clearWebState();
                webView.reload();
                ToastUtils.show(webView.getContext(), R.string.current_page_do_not_support_read_mode);
            } else {
                // Only spaces and newlines are stripped before counting. Example: 150 characters
                // with 60 spaces leaves 90, under 100, so read mode is disabled and the page
                // reloads.
                if (readAbilityBean.getTextContent().replaceAll(" ", "").replaceAll("\n", "").length() < 100) {
                    ReadModeHelper.disableReadMode(webView);
                    webView.clearWebState();
                    webView.reload();
                    ToastUtils.show(webView.getContext(), R.string.current_page_do_not_support_read_mode);
                } else {
                    // The flag is set to false before the bundled read page is loaded.
                    ReadModeHelper.setReadModeEnabled(false);
                    webView.loadUrl(readModeUrl);
                }
            }
        }
    }
}
