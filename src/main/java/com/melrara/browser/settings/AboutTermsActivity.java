/*
 * Shows one terms or policy page in a web view chosen by the "target" intent extra. onCreate reads
 * the extra, initViews sets the matching title and URL on a newly built MixedWebView and adds it
 * to the content frame, and onDestroy destroys that web view. The title bar's back action goes
 * through onBackPressed.
 */
package com.melrara.browser.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melrara.browser.R;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.webcore.MixedWebView;
import com.melrara.browser.widget.ActionBarView;

import app.ui.base.BaseActivity;

public class AboutTermsActivity extends BaseActivity {
  public ActionBarView titleBar;
  public FrameLayout contentContainer;
  public MixedWebView webView = null;
  public String target = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Intent intent = getIntent();
    // Read before super.onCreate so target is already set if the base class calls initViews during
    // it.
    target = intent.getStringExtra("target");
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_about_terms;
  }

  @Override
  public void initViews(View rootView) {
    titleBar = rootView.findViewById(R.id.tbv_about_terms);
    contentContainer = rootView.findViewById(R.id.terms_content);
    titleBar.setTitleBarBackListener(titleBarBackListener);
    webView = new MixedWebView(this);
    webView.setVisibility(View.VISIBLE);
    // Matches exactly "software", "sdk", "userinfo_collect_explain" or "privacy"; any other or
    // missing value keeps the layout's title and adds a web view with nothing loaded.
    if ((target != null) && (target.equals("software"))) {
      titleBar.setTitle(getString(R.string.software_service_terms));
      webView.loadUrl("https://a.browser-app.example/agreement/agreement/cn.html");
    } else if ((target != null) && (target.equals("sdk"))) {
      titleBar.setTitle(getString(R.string.sdk_service_terms));
      webView.loadUrl("https://a.browser-app.example/agreement/sdk/cn.html");
    } else if ((target != null) && (target.equals("userinfo_collect_explain"))) {
      titleBar.setTitle(getString(R.string.user_info_collect_explain));
      webView.loadUrl("https://a.browser-app.example/agreement/explain/list.html");
    } else if ((target != null) && (target.equals("privacy"))) {
      titleBar.setTitle(getString(R.string.privacy_guide_terms));
      webView.loadUrl("https://a.browser-app.example/agreement/privacy/cn.html");
      // One second after loadUrl is called, removes the element with id permission_description if
      // the page has it; the null check skips this once onDestroy has cleared webView.
      webView.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (webView != null) {
            webView.runJavascript(
                    "(function(){"
                            + "var h = document.getElementById('permission_description');"
                            + "if(h){h.remove();}"
                            + "})();", null);
          }
        }
      }, 1000);
    }
    contentContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
  }

  @Override
  public void onDestroy() {
    // Destroys the web view and clears the field so a still-pending delayed script sees null and
    // does nothing.
    webView.destroy();
    webView = null;
    super.onDestroy();
  }

  @Override
  public void onEvent(EventInfo event) {
  }

  public ActionBarView.BackListener titleBarBackListener = new ActionBarView.BackListener() {
    @Override
    public void onBack() {
      onBackPressed();
    }
  };

  @Override
  public void onResume() {
    super.onResume();
  }
}
