/*
 * Hosts one web page screen made of a WebFragment and a bottom bar fragment. On creation it tints
 * the status bar and reports a show event. initViews then picks a start URL and adds both
 * fragments to their containers. The start URL is tried first from a parcelable search result in
 * the intent extras, then from the intent's data string or "url" extra, and otherwise falls back
 * to the bundled home page asset. Back presses go to the web fragment first, and file chooser
 * results for request 100 go to the upload callback held by FileChooserHelper, which is then
 * cleared.
 */
package com.melrara.browser.browser;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melrara.browser.R;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.browser.bottombar.BottomBarExtFragment;

import app.ui.base.BaseActivity;

import browser.tab.BrowserTab;

import app.browser.util.CurrentUser;
import app.browser.webclient.FileChooserHelper;

import app.util4.StatusBarUtil;

import analytics.EventReporter;

public class BrowserActivity extends BaseActivity {

    /**
     * 搜索完成后，跳转的url信息
     */
    public WebBrowserResultInfo searchResultInfo;

    /**
     * 底部状态栏
     */
    public BottomBarExtFragment bottomBarFragment;

    public WebFragment webFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_browser;
    }

    /**
     * Reads the parcelable stored under "search_result_info". The result is null when there is no
     * intent or no such extra.
     */
    public final WebBrowserResultInfo getSearchResultInfo() {
        Intent intent = getIntent();
        WebBrowserResultInfo info = null;
        if (intent != null) {
            info = intent.getParcelableExtra("search_result_info");
        }
        return info;
    }

    /**
     * Gives an empty string when no search result is held. A held result whose URL was never set
     * gives null, which getInitialUrl also treats as empty through TextUtils.isEmpty.
     */
    public final String getResultUrl() {
        return searchResultInfo != null ? searchResultInfo.getUrl() : "";
    }

    /**
     * A data URI on the intent wins over the "url" extra. The result can be null when neither is
     * present, and callers check it with TextUtils.isEmpty.
     */
    public final String getUrlFromIntent() {
        Intent intent = getIntent();
        String url = "";
        if (intent != null) {
            url = intent.getDataString();
            if (TextUtils.isEmpty(url)) {
                url = intent.getStringExtra("url");
            }
        }
        return url;
    }

    public final String getInitialUrl() {
        String initialUrl = getResultUrl();
        if (TextUtils.isEmpty(initialUrl)) {
            initialUrl = getUrlFromIntent();
        }
        if (TextUtils.isEmpty(initialUrl)) {
            initialUrl = "file:///android_asset/page/home.html";
        }
        initialUrl = initialUrl.trim();
        return initialUrl;
    }

    @Override
    public void initViews(View view) {
        // Must run before getInitialUrl, since getResultUrl reads this field.
        searchResultInfo = getSearchResultInfo();
        addWebFragment(getInitialUrl());
        initBottomBar();
    }

    @Override
    public void onBackPressed() {
        // A true result means the page has history. The actual step back happens when the fragment
        // handles the 1201 event it posts.
        if (webFragment != null && webFragment.goBackIfPossible()) {
            return;
        }

        super.onBackPressed();
    }

    /** Hands the file that the page's chooser (request 100) picked or shot back to the page. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results arriving with no pending callback, are ignored and
        // nothing is cleared.
        if (requestCode != 100 || FileChooserHelper.getUploadCallback() == null) {
            return;
        }
        // Stays null for cancelled or failed results, so the page receives null instead of an
        // array of files.
        Uri[] files = null;
        ClipData clip = data != null ? data.getClipData() : null;
        // A multi-select result arrives as ClipData, and each item's URI is copied in order. For
        // example, three picked files give an array of three.
        if (resultCode == RESULT_OK && clip != null) {
            files = new Uri[clip.getItemCount()];
            for (int i = 0; i < files.length; i++) {
                files[i] = clip.getItemAt(i).getUri();
            }
        } else if (resultCode == RESULT_OK) {
            Uri picked = data != null ? data.getData() : null;
            // With no data URI in the result, the camera output URI kept by FileChooserHelper is
            // handed back instead.
            files = new Uri[]{picked != null ? picked : FileChooserHelper.cameraImageUri};
        }
        FileChooserHelper.getUploadCallback().onReceiveValue(files);
        // Clearing the callback means a later result for request 100 is dropped by the check at
        // the top.
        FileChooserHelper.setUploadCallback(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both branches apply the same color resource. Logged-out users get the Android M and
        // newer call, logged-in users the Lollipop and newer compat call. The style below is
        // applied on every version.
        if (!CurrentUser.isLoggedIn()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.address_bar_input_bg), 0);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.address_bar_input_bg));
            }
        }

        StatusBarUtil.applyStatusBarStyle(this);

        EventReporter.reportWebShow();
    }

    /**
     * commitNowAllowingStateLoss runs the transaction synchronously, and it is not rejected even
     * if the activity state was already saved.
     */
    public final void initBottomBar() {
        bottomBarFragment = new BottomBarExtFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_bottom_container, bottomBarFragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * The fragment receives the start URL through its arguments (see WebFragment.newInstance) and
     * is kept in webFragment for back handling and tab lookup.
     */
    public final void addWebFragment(String initialUrl) {
        webFragment = WebFragment.newInstance(initialUrl);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_web_container, webFragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * Null until addWebFragment has run.
     */
    public BrowserTab getWebTab() {
        if (webFragment != null) {
            return webFragment.getWebTab();
        } else {
            return null;
        }
    }

    /**
     * Events reaching the activity are ignored.
     */
    @Override
    public void onEvent(EventInfo event) {

    }
}
