/*
 * Keeps the ordered list of browser tabs and the index of the current one, as a lazily created
 * process-wide instance. New tabs go either right after the current index, leaving currentIndex
 * unchanged, or at the incremented currentIndex, which then points at the new tab; both refuse
 * once 16 tabs exist and show a toast instead. Lookups map a web view back to its tab's id or test
 * whether it belongs to the current tab. captureBitmap is a static helper that draws a view into
 * an RGB_565 bitmap.
 */
package com.melrara.browser.browser.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.melrara.browser.R;
import com.melrara.browser.webcore.MixedWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import browser.tab.BrowserTab;

import app.browser.util.EventPoster;

import app.display.FileUtils;

import app.util4.DebugLog;
import app.util4.ToastUtils;

public class TabManager {
  public int currentIndex;
  public List<BrowserTab> tabs;
  public Context context;

  public static TabManager instance;

  /**
   * Double-checked creation: the Context from the first call is kept for the life of the instance,
   * and later callers' contexts are ignored.
   */
  public static TabManager getInstance(Context ctx) {
    if (instance == null) {
      synchronized (TabManager.class) {
        if (instance == null) {
          instance = new TabManager(ctx);
        }
      }
    }
    return instance;
  }

  public static final File historyCacheFile = FileUtils.resolvePath(FileUtils.getFilesDir2(), "tab_history_cache_file");

  public enum HomeState {
    DEFAULT,
    VIDEO,
    WIFI,
    MINE,
    FEEDS,
  }

  public HomeState homeState = HomeState.DEFAULT;

  public static Bitmap captureBitmap(View view) {
    if (view == null)
      return null;

    int width = view.getWidth();
    int height = view.getHeight();

    if (width == 0 || height == 0)
      return null;

    Bitmap bitmap = null;
    try {
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(bitmap);
      view.draw(canvas);

      Matrix mx = new Matrix();
      mx.setScale(1.0f, 1.0f);
      return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
          mx, true);
    } catch (Exception e) {
      DebugLog.error(e);
      return null;
    } finally {
      if (bitmap != null)
        bitmap.recycle();
    }
  }

  public TabManager(Context context) {
    this.tabs = new ArrayList<>();
    // -1 means no current tab, so getCurrentTab returns null until openNewTab moves the index to
    // 0.
    this.currentIndex = -1;
    this.context = context;
  }

  public synchronized BrowserTab openTabAfterCurrent(String url) {
    if (getTabCount() < 16) {
      // The new tab takes position and id currentIndex + 1, e.g. 3 when the current index is 2,
      // pushing later tabs one place to the right.
      BrowserTab tab = new BrowserTab(context, currentIndex + 1, url);
      tab.setWebPage(true);
      tabs.add(currentIndex + 1, tab);
      EventPoster.postCode(1211);
      return tab;
    } else {
      ToastUtils.show(context, R.string.msg_tab_max_window_limit);
    }
    return null;
  }

  public synchronized BrowserTab openNewTab(String url) {
    if (getTabCount() < 16) {
      currentIndex++;
      BrowserTab tab = new BrowserTab(context, currentIndex, url);
      tabs.add(currentIndex == -1 ? 0 : currentIndex, tab);
      EventPoster.postCode(1209);
      return tab;
    } else {
      ToastUtils.show(context, R.string.msg_tab_max_window_limit);
    }
    return null;
  }

  public int getTabCount() {
    return tabs.size();
  }

  public BrowserTab getCurrentTab() {
    if (currentIndex < 0 || currentIndex >= tabs.size())
      return null;
    return tabs.get(currentIndex);
  }

  public int indexOfWebView(MixedWebView view) {
    for (BrowserTab tab : tabs) {
      if (tab.getWebView() == view) {
        // Returns the tab's id, not its position in the list; -1 when no tab holds the view.
        return tab.getId();
      }
    }
    DebugLog.warn("getWebViewIndex error...");
    return -1;
  }

  public boolean isCurrentWebView(MixedWebView webView) {
    try {
      if (null != getCurrentTab()) {
        return getCurrentTab().getWebView() == webView;
      }
    } catch (Exception e) {
      e.printStackTrace();
      DebugLog.error(e);
    }
    return false;
  }
}
