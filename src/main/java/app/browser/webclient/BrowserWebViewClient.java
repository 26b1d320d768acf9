/*
 * Handles the page-load callbacks for one MixedWebView. It records the current URL, runs read-mode
 * scripts at page start, history update and finish, shows error pages, and decides how SSL errors
 * and link clicks are handled. When ad blocking is on, a page start with no rules loaded queues
 * EasyListLoader on a background task to fill filterRules. shouldInterceptRequest then checks each
 * intercepted request against those rules and a manual rule table, and answers blocked ones with
 * an empty response. Hosts whose SSL warnings the user chose to skip are kept in a static list
 * shared by every instance.
 */
package app.browser.webclient;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.elbebex.filemanager.db.bean.AdvBlockWhite;
import com.elbebex.webviewsdk.webview_compats.IWebViewClient;
import com.melrara.browser.R;
import com.melrara.browser.browser.helper.TabManager;
import com.melrara.browser.dialog.CustomDialog;
import com.melrara.browser.settings.AboutTermsActivity;
import com.melrara.browser.webcore.MixedWebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import webview.BrowserWebView;
import webview.FileValueCallback;
import webview.HttpAuthHandler2;
import webview.IWebResourceResponse;
import webview.SslErrorHandlerHandler;
import webview.UrlUtils;

import org.json.JSONArray;

import app.browser.util.AdFilter;
import common.AdFilterEngine;
import common.FileUtils;
import app.browser.util.EventPoster;
import common.JsonParser;
import app.browser.util.LocaleUtil;
import app.browser.util.NetworkUtil;
import app.browser.util.UrlKeyEncoder;
import app.display.ResourceUtils;
import app.filedb.AdvBlockWhiteDao;
import app.filedb.AdvManualRuleDao;
import app.settings2.AppSettings;
import app.system.WifiStateHelper;
import analytics.EventReporter;
import app.util4.DebugLog;
import app.util4.ToastUtils;
import app.util4.TouchAreaUtils;
import task.TaskExecutor;

public class BrowserWebViewClient extends IWebViewClient {
  /**
   * Hosts for which SSL errors proceed without a dialog. Static, so the list is shared by every
   * client for the life of the process. addSslWhiteHost fills it and isSslWhiteListed reads it.
   */
  public static ArrayList<String> sslWhiteList = new ArrayList<>();
  public MixedWebView webView;
  /**
   * URL of the page being loaded. Page start sets it, page finish takes it from the view, and each
   * overridden navigation clears it to empty. shouldInterceptRequest skips filtering while it is
   * empty.
   */
  public String currentUrl;
  public AdFilterEngine adFilterEngine = new AdFilterEngine();
  /**
   * Parsed ad filter rules, empty until EasyListLoader finishes. Volatile because the loader
   * replaces the whole list on a background thread while request interception reads it.
   */
  public volatile ArrayList<List<String[]>> filterRules = new ArrayList();
  public EasyListLoader filterLoader = new EasyListLoader();
  public TabManager tabManager;
  /**
   * Time of the last link handled after a hit-test tap. It starts at Long.MAX_VALUE, so the first
   * elapsed difference is negative and the one-second repeat check cannot fire.
   */
  public long lastExternalOpenTime = Long.MAX_VALUE;
  /**
   * Time of the last stats report. Zero lets the first call of throttleStatsReport report.
   */
  public long lastStatsReportTime = 0;

  public BrowserWebViewClient(MixedWebView webView) {
    this.webView = webView;
    this.tabManager = TabManager.getInstance(webView.getContext());
  }

  @Override
  public void doUpdateVisitedHistory(BrowserWebView view, String url, boolean isReload) {
    super.doUpdateVisitedHistory(view, url, isReload);
    EventPoster.postCodeWithText(1111, url);
    // The bundled home page posts a second event on top of the generic history event.
    if (!TextUtils.isEmpty(url) && "file:///android_asset/page/home.html".equals(url)) {
      EventPoster.postCode(1209);
    }
    ReadModeController.injectPageScripts(ReadModeController.LoadStage.VISITEDHISTORY, webView, url);
  }

  @Override
  public void onLoadResource(BrowserWebView view, String url) {
    super.onLoadResource(view, url);
    try {
      URL resourceUrl = new URL(url);
      String path = resourceUrl.getPath();
      if (path.endsWith(".jpg") || path.endsWith(".jpeg")
        || path.endsWith(".png")
        || path.endsWith(".bmp")
        || path.endsWith(".gif")
        || path.endsWith(".webp")) {
      }
    } catch (Exception e) {
      // new URL throws for strings with no supported protocol; the exception is only printed.
      e.printStackTrace();
    }

  }

  @Override
  public void onPageFinished(BrowserWebView view, String url) {
    DebugLog.log("webview", "onPageFinished...");
    // Starts the readability script when read mode was requested for this load; otherwise it
    // clears the read-mode state.
    ReadModeHelper.enableReadMode(webView, url);
    ReadModeController.injectPageScripts(ReadModeController.LoadStage.FINISH, webView, url);
    if (url != null && !url.equals("file:///android_asset/page/home.html")) {
      HashMap<String, String> map = new HashMap<>();
      map.put("url", url);
    }

    // Takes the URL the view shows now, which can differ from the one passed at page start.
    currentUrl = view.getUrl();
    EventPoster.postCode(1108);

    // Home page finishes skip all the per-site work below: cache clearing, mobile-mode reset,
    // scripts, ad toast and stats.
    if ("file:///android_asset/page/home.html".equals(webView.getUrl())) {
      EventPoster.postCode(1209);
    } else {
      // Incognito tabs drop the cache after every finished page.
      if (webView.getIncognioMode()) {
        webView.clearCache();
      }

      // Undoes the mobile mode that onPageStarted may have turned on for this load.
      if (webView.getWebSettings().isMobileMode()) {
        webView.getWebSettings().setMobileMode(false);
      }

      if (AppSettings.getInstance().getLoadTime()) {
        // Posting with delay 0 runs the script after this callback returns instead of inside it.
        webView.postDelayed(new Runnable() {
          @Override
          public void run() {
            String js = ReadModeController.getPerformanceScript();
            webView.runJavascript(js, null);
          }
        }, 0);
      }

      if (AppSettings.getInstance().getSniffNotify()) {
        webView.postDelayed(new Runnable() {
          @Override
          public void run() {
            try {
              String js = ReadModeController.getCrScript();
              webView.runJavascript(js, new FileValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                  // The script result arrives JSON-encoded, so an empty result comes back as two
                  // quote characters. That result and an empty value leave the count unchanged. A
                  // result of ["a.mp4","b.m3u8"] sets the count to 2.
                  if (!TextUtils.isEmpty(value) && !value.equals("\"\"")) {
                    JSONArray jsonArray = JsonParser.parseArray(value);
                    if (jsonArray != null) {
                      int count = jsonArray.length();
                      webView.setMediaResourceCounts(count);
                    }
                  }
                }
              });
            } catch (Exception e) {
              e.printStackTrace();
            }

          }
        }, 0);
      }

      // The toast reads the blocked count gathered by shouldInterceptRequest during this load. The
      // ad rules are applied after it.
      showAdBlockToast();
      injectAdBlockScript();
      throttleStatsReport(url);
    }
  }

  /**
   * Reports a web click event with argument 6 only when more than 1000 ms have passed since the
   * last report. With the last report at time T, calls at T+400 and T+1200 ms report only on the
   * second call.
   */
  public final void throttleStatsReport(String url) {
    // at most one report per second
    if (System.currentTimeMillis() - lastStatsReportTime > 1000) {
      lastStatsReportTime = System.currentTimeMillis();
      EventReporter.reportWebClick(6);
    }
  }

  @Override
  public void onPageStarted(BrowserWebView view, String url, Bitmap favicon) {
    DebugLog.log("webview", "onPageStarted..");
    // Set before the rest of the start work so requests intercepted during this load are filtered
    // against the new page's host.
    currentUrl = url;
    ReadModeController.injectPageScripts(ReadModeController.LoadStage.START, webView, url);
    if (url != null && !url.equals("file:///android_asset/page/home.html")) {
      HashMap<String, String> map = new HashMap<>();
      map.put("url", url);
    }

    if (AppSettings.getInstance().getAdBlock()) {
      // Queues the rule loader only while no rules are loaded. Several page starts before it
      // finishes can queue more runs; the loader checks the size again under its lock.
      if (filterRules.size() == 0) {
        TaskExecutor.getInstance().execute(filterLoader);
      }
    }

    super.onPageStarted(view, url, favicon);
    EventPoster.postCodeWithText(1100, url);
    // Any signal level other than 0 or 1 switches the settings to mobile mode for this load;
    // onPageFinished switches it back.
    if (NetworkUtil.getSignalLevel() != 0 && NetworkUtil.getSignalLevel() != 1) {
      webView.getWebSettings().setMobileMode(true);
    }

    // Resets the view's per-page counters and the SSL-error flag. onReceivedSslError sets the flag
    // again if this load proceeds past a certificate error.
    webView.resetCounters();
    webView.setSSLError(false);
  }

  @Override
  public void onReceivedError(BrowserWebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);

    // Only errors for the main page of the tab in front show an error page; errors for other URLs
    // or background tabs are ignored.
    if (failingUrl.equals(webView.getUrl()) && tabManager.isCurrentWebView(webView)) {
      // Error page kinds: a dropped connection gives 4; a failed host lookup (-2 or
      // ERR_NAME_NOT_RESOLVED) gives 1; a refused connection (-6 or ERR_CONNECTION_REFUSED) gives
      // 2; a timeout (-8 or ERR_CONNECTION_TIMED_OUT) gives 3; anything else gives 5. For example,
      // code -6 with an empty description yields 2.
      if (!TextUtils.isEmpty(description) && description.equalsIgnoreCase("net::ERR_INTERNET_DISCONNECTED")) {
        webView.setErrorPageVisible(true, 4);
      } else if (errorCode != -2
        && (TextUtils.isEmpty(description)
        || !description.equalsIgnoreCase("net::ERR_NAME_NOT_RESOLVED"))) {
        if (errorCode != -6
          && (TextUtils.isEmpty(description)
          || !description.equalsIgnoreCase("net::ERR_CONNECTION_REFUSED"))) {
          if (errorCode != -8
            && (TextUtils.isEmpty(description)
            || !description.equalsIgnoreCase("net::ERR_CONNECTION_TIMED_OUT"))) {
            webView.setErrorPageVisible(true, 5);
          } else {
            webView.setErrorPageVisible(true, 3);
          }
        } else {
          webView.setErrorPageVisible(true, 2);
        }
      } else {
        webView.setErrorPageVisible(true, 1);
      }

      EventPoster.postCode(1110);
    }

  }

  @Override
  public void onReceivedHttpAuthRequest(BrowserWebView view, HttpAuthHandler2 handler, String host, String realm) {
    super.onReceivedHttpAuthRequest(view, handler, host, realm);
  }

  @Override
  public void onReceivedSslError(final BrowserWebView view, final SslErrorHandlerHandler handler, SslError error) {
    Map<String, String> errMaps = new HashMap();
    // Without an SslError object, the view's URL and code 0 are used.
    errMaps.put("url", error != null ? error.getUrl() : view.getUrl());
    errMaps.put("errorcode", error != null ? String.valueOf(error.getPrimaryError()) : String.valueOf(0));
    errMaps.put("description", "sslerror");

    // Proceeds without asking when alerts are off in settings, when the page host is in the SSL
    // white list, or when the page URL is plain http.
    if (!AppSettings.getInstance().getSslErrAlert() || isSslWhiteListed(view.getUrl()) || view.getUrl().toLowerCase().startsWith("http://")) {
      // Marks the view as past an accepted SSL error before letting the load continue;
      // onPageStarted clears the mark.
      webView.setSSLError(true);
      handler.proceed();
      return;
    } else {
      showSslErrorDialog(view, handler);
    }
  }

  /**
   * Asks the user whether to continue past a certificate error. The dialog is set not to close on
   * back or outside taps, so the handler gets its answer through Cancel or OK.
   */
  public final void showSslErrorDialog(final BrowserWebView view, final SslErrorHandlerHandler handler) {
    final View content = LayoutInflater.from(webView.getContext()).inflate(R.layout.ssl_certificate_error_dialog, null, false);

    final CheckBox checkBox = content.findViewById(R.id.cb_not_alert);
    TouchAreaUtils.expandTouchArea(checkBox);

    // Tapping the label also toggles the checkbox, so the text works as a tap target along with
    // the enlarged checkbox area.
    content.findViewById(R.id.tv_not_alert).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
      }
    });

    new CustomDialog.Builder(webView.getContext())
            .setCustomView(content)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setCancelButton(R.string.base_cancel, new CustomDialog.CancelListener() {
              @Override
              public void onCancelClick(CustomDialog customDialog) {
                customDialog.dismiss();
                handler.cancel();
              }
            }).setWindowStyle(Gravity.CENTER)
            .setConfirmButton(R.string.base_ok, new CustomDialog.ConfirmListener() {
              @Override
              public void onConfirmClick(CustomDialog customDialog) {
                customDialog.dismiss();
                // A checked box adds the page host to the static white list, so later SSL errors
                // from that host proceed without the dialog in every client until the process
                // ends.
                if (checkBox.isChecked()) {
                  addSslWhiteHost(view.getUrl());
                }
                webView.setSSLError(true);
                handler.proceed();
              }
            })
            .build().showDialog();
  }

  @Override
  public IWebResourceResponse shouldInterceptRequest(BrowserWebView view, String url) {
    // The request passes through unchanged when ad blocking is off, when no rules are loaded yet,
    // or when there is no page URL.
    if (!AppSettings.getInstance().getAdBlock()) {
      return super.shouldInterceptRequest(view, url);
    } else if (filterRules.size() != 0 && !TextUtils.isEmpty(currentUrl)) {
      String host = Uri.parse(currentUrl).getHost();
      // A page host found in the ad-block white list table skips rule matching, but the manual
      // rule table below still applies.
      AdvBlockWhite advBlockWhite = AdvBlockWhiteDao.getInstance().findByHost(host);
      boolean whiteListed = advBlockWhite != null && advBlockWhite.getHostName() != null;
      boolean block = false;
      if (!whiteListed && filterRules.size() > 0) {
        boolean thirdParty = false;

        // The request is third party when its reduced domain differs from the page's. If the
        // request URL is null, the host given to the engine is empty.
        if (currentUrl != null && url != null) {
          Uri currentUri = Uri.parse(currentUrl);
          Uri requestUri = Uri.parse(url);
          host = currentUri.getHost();
          String requestHost = requestUri.getHost();
          if (host != null && requestHost != null) {
            // reduce both hosts to their last two labels
            String currentDomain = host;

            for (; currentDomain.indexOf(".", currentDomain.indexOf(".") + 1) > 0; currentDomain = currentDomain.substring(currentDomain.indexOf(".") + 1)) {
              ;
            }

            for (; requestHost.indexOf(".", requestHost.indexOf(".") + 1) > 0; requestHost = requestHost.substring(requestHost.indexOf(".") + 1)) {
              ;
            }

            thirdParty = !currentDomain.equals(requestHost);
          }
        } else {
          host = "";
        }

        // The engine gets the page's full host (not the reduced domain), the request URL, the
        // third-party flag and the loaded rule lists.
        block = adFilterEngine.shouldBlock(host, url, thirdParty, filterRules);
      }

      if (!block) {
        // Manual rules looked up by the request URL also apply on white-listed hosts.
        block = AdvManualRuleDao.getInstance().findByUrl(url) != null;
      }

      if (!block) {
        return super.shouldInterceptRequest(view, url);
      } else {
        // For a blocked request, the stored total and this page's counter each grow by one, and
        // the view gets an empty response in place of the resource.
        int blockCount = AppSettings.getInstance().getAdBlockCnt() + 1;
        AppSettings.getInstance().setAdBlockCnt(blockCount);
        AdFilter.probeContentLength(url);
        webView.incrementBlockedAdvCounts();
        return view.createEmptyResponse();
      }
    } else {
      return super.shouldInterceptRequest(view, url);
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(BrowserWebView view, String url) {
    // Home page loads stay in the view. The bundled terms page opens the terms activity with
    // target "sdk" instead of loading.
    if ("file:///android_asset/page/home.html".equals(url)) {
      return false;
    } else if (url.equals("file:///android_asset/sdk/cn.html")) {
      Context termsContext = view.getView().getContext();
      Intent intent = new Intent(termsContext, AboutTermsActivity.class);
      intent.putExtra("target", "sdk");
      termsContext.startActivity(intent);
      return true;
    } else {
      // Clearing currentUrl pauses ad filtering until onPageStarted sets the new page URL.
      currentUrl = "";
      EventPoster.postCode(1106);

      try {
        if (UrlFilter.isNeverBlocked(url)) {
          return true;
        }

        Context context = view.getView().getContext();
        // Parses the URL as an intent URI. If an activity resolves it and it matches an app URL
        // pattern, the load is consumed without opening anything. A parse failure falls into the
        // catch, and the base class decides.
        Intent parsedIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        List<ResolveInfo> activities = WifiStateHelper.queryActivities(context.getPackageManager(), parsedIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (activities != null && activities.size() > 0) {
          if (UrlFilter.matchesAppUrl(url)) {
            return true;
          }
        }

        if (UrlUtils.isHttpUrl(url)) {
          BrowserWebView.HitTestResultHandler hitTestResult = view.getHitTestResult();
          // Only loads with a non-zero hit-test type go through the repeat check and store
          // handling; the rest go to the base class.
          if (hitTestResult != null && hitTestResult.getType() != 0) {
            long timeElapsed = System.currentTimeMillis() - lastExternalOpenTime;
            // Example: a second load 600 ms after the first returns false and loads in the view
            // without updating the stored time. At 1500 ms after the first, a load is handled
            // normally again.
            if (timeElapsed > 0 && timeElapsed < 1000) {
              // ignore a repeated load within one second
              return false;
            }
            lastExternalOpenTime = System.currentTimeMillis();

            if (!url.startsWith("file")) {
              if (url.startsWith("https://play.google.com/store/apps/")) {
                String marketUrl = url.replaceAll("https://play.google.com/store/apps/", "market://");
                Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(marketUrl));
                marketIntent.setPackage("com.android.vending");
                context.startActivity(marketIntent);
                return true;
              } else {
                return super.shouldOverrideUrlLoading(view, url);
              }
            } else {
              return false;
            }
          } else {
            return super.shouldOverrideUrlLoading(view, url);
          }
        } else {
          // Non-http URLs never load in the view. They go to another app only when the
          // external-app setting is on, and are dropped otherwise.
          if (AppSettings.getInstance().getExternalApp()) {
            openExternalApp(context, url);
          }

          return true;
        }
      } catch (Exception e) {
        e.printStackTrace();
        return super.shouldOverrideUrlLoading(view, url);
      }
    }
  }

  /**
   * Launches the activity named by the intent URI, limited to browsable activities, with no
   * explicit component or selector. If nothing matches and the URI names a package, it opens that
   * package's market details page instead. Any failure, including no app to take the market link,
   * is caught and printed.
   */
  public final void openExternalApp(Context context, String url) {
    try {
      Intent targetIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
      targetIntent.addCategory(Intent.CATEGORY_BROWSABLE);
      targetIntent.setComponent(null);
      targetIntent.setSelector(null);
      // setFlags replaces any flags carried in the URI. NEW_TASK lets the start work from a
      // non-activity context.
      targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      List<ResolveInfo> activities = WifiStateHelper.queryActivities(context.getPackageManager(), targetIntent, PackageManager.MATCH_DEFAULT_ONLY);
      if (activities != null && activities.size() > 0) {
        context.startActivity(targetIntent);
      } else {
        if (!TextUtils.isEmpty(targetIntent.getPackage())) {
          Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + targetIntent.getPackage()));
          context.startActivity(marketIntent);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Adds the URL's host to the shared SSL white list unless the same host, ignoring case, is
   * already there. An unparsable URL adds nothing.
   */
  public final void addSslWhiteHost(String url) {
    try {
      URL parsedUrl = new URL(url);
      String host = parsedUrl.getHost();
      if (!sslWhiteList.isEmpty()) {
        Iterator iterator = sslWhiteList.iterator();

        while (iterator.hasNext()) {
          String whiteHost = (String) iterator.next();
          if (whiteHost.equalsIgnoreCase(host)) {
            return;
          }
        }
      }

      DebugLog.log("appendWhiteListForSSLError() host = " + host);
      sslWhiteList.add(host);
    } catch (Exception e) {
      ;
    }

  }

  public final boolean isSslWhiteListed(String url) {
    boolean matched = false;

    try {
      URL parsedUrl = new URL(url);
      String host = parsedUrl.getHost();
      if (!sslWhiteList.isEmpty()) {
        Iterator iterator = sslWhiteList.iterator();

        while (iterator.hasNext()) {
          String whiteHost = (String) iterator.next();
          if (whiteHost.equalsIgnoreCase(host)) {
            DebugLog.log("isInWhiteListForSSLError() matched host = " + host + " url = " + url);
            matched = true;
            break;
          }
        }
      }
    } catch (Exception e) {
      ;
    }

    return matched;
  }

  /**
   * Applies the ad block rules to the page.
   */
  public final void injectAdBlockScript() {
    if (AppSettings.getInstance().getAdBlock()) {
      AdFilter.applyAdRules(webView);
    }
  }

  /**
   * Shows how many ads were blocked on the page.
   */
  public final void showAdBlockToast() {
    if (AppSettings.getInstance().getAdBlock()) {
      if (AppSettings.getInstance().getAdResultShow()) {
        // No toast when nothing was blocked on this page, and the toast's action does nothing when
        // clicked.
        if (webView != null && webView.getBlockedAdvCounts() > 0) {
          String title = ResourceUtils.getFormattedString(R.string.adblock_toast_text, webView.getBlockedAdvCounts());
          ToastUtils.showWithAction(webView.getContext(), title, ResourceUtils.getString3(R.string.adblock_toask_click_text), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
          });
        }
      }
    }
  }

  /**
   * Lets callers reset the repeat-load window in shouldOverrideUrlLoading. A time later than now,
   * such as Long.MAX_VALUE, turns the one-second check off.
   */
  public void setLastExternalOpenTime(long time) {
    lastExternalOpenTime = time;
  }

  /**
   * Background task that fills filterRules from the local rule file. It picks the Chinese list for
   * a simplified-Chinese app locale and the general list otherwise.
   */
  public class EasyListLoader extends TaskExecutor.TaskCallback {
    @Override
    public Object doInBackground() {
      // Locks on the client's single loader instance, so runs queued by onPageStarted execute one
      // at a time and later runs see the loaded rules and skip.
      synchronized (this) {
        try {
          if (filterRules.size() <= 0) {
            String listName;
            if (LocaleUtil.getAppLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
              listName = "easylistchina.txt";
            } else {
              listName = "easylist.txt";
            }

            // The rule file lives at <files dir>/easylist_easylistchina/<list name>.
            String rulePath = webView.getContext().getFilesDir() + "/";
            String filePath = rulePath + "easylist_easylistchina/" + listName;
            File file = new File(filePath);
            // The list that ships with the app (assets) is put there when none is there yet.
            if (!file.exists()) {
              FileUtils.writeBytes(filePath, FileUtils.readAsset(webView.getContext(), "easylist_easylistchina/" + listName).getBytes("UTF-8"));
            }
            // If the copy left no file, nothing is parsed and filterRules stays empty, so the next
            // ad-blocked page start queues another try.
            if (file.exists()) {
              InputStream fis = new FileInputStream(filePath);

              // The parsed rules replace the list in one assignment, so readers see either the
              // empty list or the full result.
              filterRules = adFilterEngine.parseRules(fis);

              fis.close();
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        return null;
      }
    }
  }
}
