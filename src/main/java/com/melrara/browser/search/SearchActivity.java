/*
 * Turns the launch intent's extras into a SearchInfo and shows a SearchFragment built from it in
 * the activity's fragment container. onCreate colours the status bar, makes it transparent and
 * keeps the soft keyboard hidden when the window opens. initViews runs the two steps in a fixed
 * order: parseIntentInfo fills searchInfo, then showSearchFragment reads it. Back presses are
 * reported to EventReporter before the default back handling runs.
 */
package com.melrara.browser.search;

import com.melrara.browser.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.melrara.browser.search.bean.SearchInfo;

import app.ui.base.BaseActivity;

import util.ViewUtils;

import app.util4.StatusBarUtil;

import analytics.EventReporter;

public class SearchActivity extends BaseActivity {
    public SearchFragment searchFragment;
    public SearchInfo searchInfo;

    @Override
    public void onBackPressed() {
        // The event is sent before super.onBackPressed, so it is reported even when the default
        // handling closes the activity.
        EventReporter.reportSearchClick("4", "", "");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.address_bar_input_bg), 0);
        StatusBarUtil.setTransparentStatusBar(this);
        // The keyboard stays closed when the window opens; SearchFragment opens it itself, after a
        // delay, when it starts without a related id.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews(View rootView) {
        // Parsing must run first: showSearchFragment does nothing while searchInfo is null.
        searchInfo = parseIntentInfo();
        showSearchFragment();
    }

    public final void showSearchFragment() {
        // parseIntentInfo always returns a non-null object, so this check only matters if
        // showSearchFragment is called before initViews.
        if (searchInfo != null) {
            searchFragment = SearchFragment.newInstance(searchInfo);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, searchFragment)
                    .commitNowAllowingStateLoss();
            EventReporter.reportSearchShow(searchInfo.getFrom());
        }
    }

    /**
     * Each extra is copied only when present, so any missing extra keeps the SearchInfo default
     * value.
     */
    public final SearchInfo parseIntentInfo() {
        Intent intent = getIntent();
        SearchInfo info = new SearchInfo();
        if (intent != null) {
            if (intent.hasExtra("keyword")) {
                info.setKeyword(intent.getStringExtra("keyword"));
            }
            if (intent.hasExtra("from")) {
                info.setFrom(intent.getStringExtra("from"));
            }
            if (intent.hasExtra("url")) {
                info.setUrl(intent.getStringExtra("url"));
            }
            if (intent.hasExtra("hint")) {
                info.setHint(intent.getBooleanExtra("hint", true));
            }
            if (intent.hasExtra("relateId")) {
                String relateId = intent.getStringExtra("relateId");
                if (!TextUtils.isEmpty(relateId)) {
                    // relateId arrives as a string, for example "42" becomes 42. An empty string
                    // gives 0, and 0 is also passed to ViewUtils.parseInt as its second argument.
                    info.setRelateId(ViewUtils.parseInt(relateId, 0));
                } else {
                    info.setRelateId(0);
                }
            }
        }
        return info;
    }
}
