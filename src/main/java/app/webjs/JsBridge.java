/*
 * Exposes Java methods to a page's JavaScript and sends answers back by evaluating javascript:
 * calls in the web view. call routes messages prefixed with __jsi: to a JsiHandler and everything
 * else to a fallback JsMessageHandler. getAuthData, getCurrentLocation and getSystemInfo first ask
 * hasJSAPIPermission, which allows the page only when its host matches a domain key from the
 * wkbrowser config's jsapilists. Answers reach the page asynchronously through evaluateJavascript,
 * which moves to the main thread. reset clears the web view and the two call handlers, after which
 * the null checks make those entry points return early.
 */
package app.webjs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import adshow.RewardAdHelper;

import appcore.Analytics;
import appcore.AppContextHolder;

import auth.AuthHelper;

import com.elbebex.browser.JsMessageHandler;
import com.elbebex.browser.WkBrowserWebView;

import common.EventCallback;
import common.Logger;

import config.ConfigManager;

import device.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import jsapi.JsiHandler;

import messaging.CodedMessageHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsBridge {
    
    public WkBrowserWebView webView = null;
    public JsiHandler handler = null;
    public JsMessageHandler fallbackHandler = null;
    public CodedMessageHandler authHandler = null;
    /**
     * Static, so it counts call() invocations across every bridge instance; it only feeds the
     * debug log.
     */
    public static int callCount = 0;
    public JsBridge(WkBrowserWebView webView) {
        this.webView = webView;
    }
    
    @JavascriptInterface
    public String call(String msg) {
        callCount++;
        Logger.debug("call() times = " + callCount + " message = " + msg);
        // A missing or destroyed web view yields an empty string rather than null, which every
        // return path of call keeps.
        if (webView == null || webView.isDestroyed()) {
            return "";
        }
        
        String retMsgStr = "";
        
        if (handler != null) {
            // The __jsi: prefix only applies when a handler is set; without one, such messages go
            // whole to the fallback handler.
            if (msg.startsWith("__jsi:")) {
                // 6 is the length of the __jsi: prefix, so the rest is parsed as JSON; if parsing
                // fails paramMsg stays null and the handler still receives it.
                String paramMsgStr = msg.substring(6);
                JSONObject paramMsg = null;
                try {
                    paramMsg = new JSONObject(paramMsgStr);
                } catch (Exception e) {
                    Logger.error(e);
                }
                Object retMsg = handler.handle(webView, paramMsg);
                if (retMsg != null) {
                    retMsgStr = retMsg.toString();
                }
                Logger.debug("call message = " + msg + " result = " + retMsgStr);
                if (retMsgStr != null) {
                    return retMsgStr;
                } else {
                    return "";
                }
            }
        }
        
        if (fallbackHandler != null) {
            // The fallback may return null, which the check below turns into an empty string; when
            // neither handler applies, the initial empty string is returned.
            retMsgStr = fallbackHandler.handle(webView, msg);
            Logger.debug("call message = " + msg + " result = " + retMsgStr);
        }
        if (retMsgStr != null) {
            return retMsgStr;
        } else {
            return "";
        }
    }

    /**
     * 拼接 js 调用语句
     * @param method js 函数名
     * @param jsonObject JSONObject
     * @return method+(+jsonObject+)+;
     */
    public final String buildJsCall(String method,Object jsonObject ){
        // Example: method cb with {"a":1} gives javascript:cb({"a":1}); because the object is
        // inserted through its toString.
        return  "javascript:" + method + "(" + jsonObject + ");";
    }
    /**
     * 在主线程执行 js
     * @param javascript 要执行的 js 语句
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final void evaluateJavascript(final String javascript) {
        Logger.info("evaluateJavascript:" + javascript);
        // Off the main thread the call re-posts itself to the web view, so this branch runs on the
        // next pass; where evaluateJavascript is not supported, loadUrl with the javascript: URL
        // runs the script instead.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (DeviceInfo.supportsEvaluateJs()) {
                webView.evaluateJavascript(javascript, null);
            } else {
                webView.loadUrl(javascript);
            }
        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(javascript);
                }
            });
        }
    }
    /**
     * Both strings must parse as doubles, with latitude in [-90, 90] and longitude in [-180, 180],
     * bounds included; empty input or a parse failure gives false, and NaN fails because its
     * comparisons are false. Example: longitude 181 with latitude 10 fails the longitude check.
     */
    public final boolean isValidLocation(String longitude, String latitude) {
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            return false;
        }
        try {
            double lati = Double.valueOf(latitude);
            double lngi = Double.valueOf(longitude);
            if (!(lati >= -90 && lati <= 90)) {
                return false;
            }
            if (!(lngi >= -180 && lngi <= 180)) {
                return false;
            }
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
        return true;
    }
    
    /**
     * 取用户授权信息
     * @param callbackName 回调 js 函数名
     */
    @JavascriptInterface
    public void getAuthData(final String callbackName) {
        Logger.debug("getAuthData");
        // Permission depends on the host of the page currently loaded, not on the callback name.
        if (webView == null || webView.isDestroyed() || !hasJSAPIPermission(callbackName)) {
            return;
        }

        // A logged-in user gets auth data straight away; otherwise the account screen opens and
        // the answer arrives later through AuthResultHandler. Both branches first log the login
        // status, 1 or 0, to analytics.
        if (AppContextHolder.getAppState().isLoggedIn()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("login_status", "1");
            Analytics.onEvent("fx_auth_call",
                    new JSONObject(map).toString());
            AuthHelper.requestAuth(webView, new EventCallback() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onResult(int retCode, String msg, Object retObject) {
                    JSONObject jsonObject = new JSONObject();
                    if (retCode == 1) {
                        try {
                            jsonObject.put("authData", retObject);
                        } catch (Exception e) {
                            Logger.error(e);
                        }
                    }
                    // The page is always answered: with authData on code 1, otherwise with an
                    // empty object.
                    JsBridge.this.evaluateJavascript(buildJsCall(callbackName, jsonObject));
                }
            });
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("login_status", "0");
            Analytics.onEvent("fx_auth_call",
                    new JSONObject(map).toString());
            // Created on first need and then kept; its callback name is fixed when it is created.
            if (authHandler == null) {
                authHandler = new AuthResultHandler(this, new int[]{128202}, callbackName);
            }
            // Removing before adding keeps a single registration even when the page asks
            // repeatedly.
            AppContextHolder.getDispatcher().removeListener(authHandler);
            AppContextHolder.getDispatcher().addListener(authHandler);

            try {
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the web view's context is not
                // an activity, and setPackage keeps the intent inside this app; a failure to start
                // is only logged, so the page gets no answer then.
                Intent intent = new Intent("wifi.intent.action.ADD_ACCOUNT_MAIN");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(webView.getContext().getPackageName());
                intent.putExtra("fromSource", "alitaxih5");
                webView.getContext().startActivity(intent);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * 取当前坐标信息
     * @param callbackName 回调 js 函数名
     */
    @JavascriptInterface
    public void getCurrentLocation(String callbackName) {
        Logger.debug("getCurrentLocation");
        if (webView == null || webView.isDestroyed() || !hasJSAPIPermission(callbackName)) {
            return;
        }

        // The location is read now but sent from a posted runnable that checks again that the web
        // view survives; an invalid position sends {"error":1} instead of coordinates.
        final JSONObject result = new JSONObject();
        try {
            String longitude = AppContextHolder.getAppState().getLongitude();
            String latitude = AppContextHolder.getAppState().getLatitude();
            if (isValidLocation(longitude, latitude)) {
                result.put("longitude", longitude);
                result.put("latitude", latitude);
                result.put("mapSp", AppContextHolder.getAppState().getMapSp());
            } else {
                result.put("error", 1);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        webView.post(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void run() {
                if (webView == null || webView.isDestroyed()) {
                    return;
                }
                evaluateJavascript(buildJsCall(callbackName,result));
            }
        });
    }

    /**
     * 取系统信息
     * @param callbackName 回调 js 函数名
     */
    @JavascriptInterface
    public void getSystemInfo(String callbackName) {
        Logger.debug("getSystemInfo");
        if (webView == null || webView.isDestroyed() || !hasJSAPIPermission(callbackName)) {
            return;
        }
        
        // A failing put is logged and the partly filled object is still sent.
        final JSONObject info = new JSONObject();
        try {
            info.put("deviceId", AppContextHolder.getAppState().getDeviceId());
            info.put("appVersion", DeviceInfo.getAppVersion(webView.getContext()));
            info.put("systemVersion", Build.VERSION.SDK_INT);
            info.put("model", Build.MODEL);
        } catch (Exception e) {
            Logger.error(e);
        }
        webView.post(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void run() {
                // Unlike getCurrentLocation, this posted check tests whether the hosting activity
                // is finishing rather than whether the web view is destroyed.
                if (webView == null || ((Activity) webView.getContext()).isFinishing()) {
                    return;
                }

                evaluateJavascript(buildJsCall(callbackName,info));
            }
        });
    }

    /**
     * authHandler is left in place; the other entry points see the null web view and return early.
     */
    public void reset() {
        handler = null;
        fallbackHandler = null;
        webView = null;
    }

    /**
     * 判断当前页面域名是否有 JSAPI 调用权限
     * @param hasJSAPIPermission 未使用
     */
    @JavascriptInterface
    public boolean hasJSAPIPermission(String hasJSAPIPermission) {
        boolean hasPermission = false;
        try {
            // The page calls this on the JS bridge thread, and the web view answers only on the
            // main thread.
            FutureTask<String> urlTask = new FutureTask<String>(new Callable<String>() {
                @Override
                public String call() {
                    return webView.getUrl();
                }
            });
            // On the main thread the task runs inline, since posting it there and then blocking on
            // get() would wait forever on that same thread.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                urlTask.run();
            } else {
                new Handler(Looper.getMainLooper()).post(urlTask);
            }
            // get() blocks until the URL has been read; spaces are encoded as %20 so Uri can parse
            // the host, and any exception here, such as from a null URL, leaves hasPermission
            // false.
            Uri uri = Uri.parse(urlTask.get().replaceAll(" ", "%20"));
            String host = uri.getHost();
            // jsapilists is a JSON string whose keys are domains and whose values are arrays of
            // method names; keys with missing or empty arrays are skipped, a bad key is logged
            // without stopping the loop, and only the keys decide permission.
            Map<String, List<String>> domainMap = null;
            JSONObject config = ConfigManager.getInstance(AppContextHolder.getAppContext())
                    .getConfig("wkbrowser");
            if (config != null) {
                String jsapilists = config.optString("jsapilists");
                if (!TextUtils.isEmpty(jsapilists)) {
                    try {
                        JSONObject jobj = new JSONObject(jsapilists);
                        Iterator<String> it = jobj.keys();
                        while (it.hasNext()) {
                            try {
                                String key = String.valueOf(it.next());
                                JSONArray jsonArray = jobj
                                        .optJSONArray(key);
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    if (domainMap == null) {
                                        domainMap = new HashMap<String, List<String>>();
                                    }
                                    List<String> methodList = new ArrayList<String>();
                                    for (int m = 0; m < jsonArray.length(); ++m) {
                                        methodList.add(jsonArray.optString(m));
                                    }
                                    domainMap.put(key, methodList);
                                }
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                        }
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            }
            if (domainMap != null) {
                Iterator<String> it = domainMap.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    // Any matching domain key grants permission for every guarded method.
                    if (isHostInDomain(host, key)) {
                        hasPermission = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    /**
     * Exact match, or a host ending in the domain preceded by a dot. Example: example.com matches
     * a.example.com but not badexample.com; a key written as .example.com matches a.example.com
     * but not example.com itself. A null host throws and the caller's catch yields false.
     */
    private static boolean isHostInDomain(String host, String domain) {
        if (host.equals(domain)) {
            return true;
        }
        String suffix = domain.startsWith(".") ? domain : "." + domain;
        return host.endsWith(suffix);
    }

    /**
     * h1 serves __jsi: messages in call and h2 serves all the rest.
     */
    public void setHandlers(JsiHandler h1, JsMessageHandler h2) {
        handler = h1;
        fallbackHandler = h2;
    }

    /**
     * 展示激励广告
     */
    @JavascriptInterface
    public void showRewardVideoAd() {
        // Needs only a web view; no listener is passed to the ad helper, so the page gets no
        // result from here.
        if (webView == null) {
            return;
        }
        RewardAdHelper.showRewardVideoAd(webView, null);
    }
}
