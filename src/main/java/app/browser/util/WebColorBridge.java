/*
 * Changes or resets a page's background color in two steps. The colorToken script from
 * ReadModeController runs first. Only when it reports the string "true" (in any case) is
 * window.wkchangeBackground called, with changeBgColor(bgColor) or resetDefault(), and only if
 * that object exists on the page. The Delayed variants post the same work to the view's message
 * queue with no delay.
 */
package app.browser.util;

import android.text.TextUtils;

import app.browser.webclient.ReadModeController;
import com.melrara.browser.webcore.MixedWebView;

/**
 * 网页背景色修改
 */
public class WebColorBridge {
    /**
     * Built once when the class is loaded.
     */
    public static final String colorToken = ReadModeController.getBgColorScript();

    /**
     * 延时执行背景色修改
     */
    public static void applyColorDelayed(MixedWebView webView, String bgColor) {
        if (webView != null) {
            // An empty color does nothing.
            if (!TextUtils.isEmpty(bgColor)) {
                webView.postDelayed(() -> applyColor(webView, bgColor), 0);
            }
        }
    }

    public static void applyColor(MixedWebView webView, String bgColor) {
        if (webView == null) {
            return;
        }
        webView.runJavascript(colorToken, s2 -> changeColorIfSupported(webView, bgColor, s2));
    }

    public static void changeColorIfSupported(MixedWebView webView, String bgColor, String result) {
        if (!TextUtils.isEmpty(result) && result.equalsIgnoreCase("true")) {
            String js = "var funChangecolor = window.wkchangeBackground;" +
                    "if(funChangecolor != undefined && funChangecolor != null){" +
                    "funChangecolor.changeBgColor(\"%s\");" +
                    "}";
            // bgColor is inserted as-is between double quotes, e.g. "#FFFFFF" becomes
            // changeBgColor("#FFFFFF").
            webView.runJavascript(String.format(js, bgColor), null);
        }
    }

    public static void resetColorIfSupported(MixedWebView webView, String result) {
        if (!TextUtils.isEmpty(result) && result.equalsIgnoreCase("true")) {
            String js = "var funChangecolor = window.wkchangeBackground;" +
                    "if(funChangecolor != undefined && funChangecolor != null){" +
                    "funChangecolor.resetDefault();}";
            webView.runJavascript(js, null);
        }
    }

    public static void resetColor(MixedWebView webView) {
        if (webView == null) {
            return;
        }
        webView.runJavascript(colorToken, s2 -> resetColorIfSupported(webView, s2));
    }

    public static void resetColorDelayed(MixedWebView webView) {
        if (webView == null) {
            return;
        }
        webView.postDelayed(() -> resetColor(webView), 0);
    }
}
