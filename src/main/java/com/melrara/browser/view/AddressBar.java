/*
 * Address bar shown above a web page. It inflates layout_address_bar and shows the page title,
 * load progress, a refresh/stop toggle and a security icon. It swaps the address row for a
 * search-engine row when UrlFilter.matchesRemoteRule accepts the page URL. setMixedWebView must be
 * called before refreshView or updateSecurityIcon, which read the web view without a null check.
 * All clickable children share onClick, which dispatches by view id: it opens the search page,
 * toggles refresh and stop, shows the tools menu or posts event codes.
 */
package com.melrara.browser.view;

import com.melrara.browser.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrara.browser.browser.tools.MenuToolsPopupLikeQDialog;
import com.melrara.browser.webcore.MixedWebView;

import engine.SearchEngineSwitcher;

import java.net.URLDecoder;

import browser.tab.BrowserTab;

import app.browser.util.EventPoster;
import app.browser.util.CurrentUser;
import app.browser.util.UrlKeyEncoder;

import app.browser.webclient.UrlFilter;

import app.display.PrefsUtils;
import app.display.ResourceUtils;

import analytics.EventReporter;

import stat.StatHelper;

public class AddressBar extends LinearLayout {
    public BrowserTab tab;
    public View refreshStopView;
    public MixedWebView webView;
    public LinearLayout addressLayout;
    public LinearLayout searchEngineLayout;
    public View vpnIndicator; //vpn通道
    public TextView titleText;
    public ProgressBar progressBar;
    public ImageView refreshIcon;
    public ImageView securityIcon;
    public View adBlockView;
    public float progressLimit = 5;
    public TextView searchCategoryText;
    public View redDot;
    public boolean initialized = false;

    public AddressBar(Context context) {
        this(context, null);
    }

    public AddressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.inflate(context, R.layout.layout_address_bar, this);

        vpnIndicator = findViewById(R.id.fl_vpn_indicator);
        securityIcon = findViewById(R.id.iv_default_loading);
        titleText = findViewById(R.id.tv_address_title);
        progressBar = findViewById(R.id.progress_bar);
        refreshIcon = findViewById(R.id.iv_address_bar_refresh_stop);
        refreshStopView = findViewById(R.id.fl_address_bar_refresh_stop);
        adBlockView = findViewById(R.id.fl_address_bar_adblock);
        addressLayout = findViewById(R.id.ll_address_bar);
        searchEngineLayout = findViewById(R.id.ll_search_engine_bar);
        searchCategoryText = findViewById(R.id.tv_search_category_title);
        redDot = findViewById(R.id.red_dot);
        searchEngineLayout.setOnClickListener(this::onClick);

        findViewById(R.id.rl_address_root_view).setOnClickListener(this::onClick);
        refreshStopView.setOnClickListener(this::onClick);
        findViewById(R.id.fl_address_bar_more).setOnClickListener(this::onClick);
        adBlockView.setOnClickListener(this::onClick);
        vpnIndicator.setOnClickListener(this::onClick);
        findViewById(R.id.fl_msc_icon).setOnClickListener(this::onClick);
        findViewById(R.id.fl_search_engine).setOnClickListener(this::onClick);
        findViewById(R.id.tv_search_engine).setOnClickListener(this::onClick);

        // Only the keyed tag is read later: 1 means loading with the stop icon showing, 2 means
        // idle with the refresh icon showing.
        refreshStopView.setTag(1);
        refreshStopView.setTag(R.id.address_bar_refresh_stop, 1);

        securityIcon.setImageResource(CurrentUser.isPrivacyMode() ? R.drawable.input_privacy_icon : R.drawable.app_web_browser);
        // The red dot stays visible until the tools menu has been opened once, which stores the
        // preference in showToolsMenu.
        boolean isClicked = PrefsUtils.getBoolean2("addressbar_menu_tools_clicked", false);
        redDot.setVisibility(isClicked ? GONE : VISIBLE);
    }

    public boolean isSearchEngineVisible() {
        return searchEngineLayout.getVisibility() == VISIBLE;
    }

    public final void showToolsMenu() {
        // Hides the dot and persists the flag before showing the menu, so the dot stays hidden
        // after a restart.
        redDot.setVisibility(GONE);
        PrefsUtils.putValue("addressbar_menu_tools_clicked", Boolean.TRUE);

        MenuToolsPopupLikeQDialog dialog = new MenuToolsPopupLikeQDialog();
        // The dialog gets whatever tab was last set through setTab, or null if none was set.
        dialog.setTab(tab);
        dialog.showSafely(getContext(), "MenuToolsPopupLikeQDialog");
    }

    public void updateSearchBar(String url) {
        // Exactly one of the two rows is visible at a time.
        if (UrlFilter.matchesRemoteRule(url)) {
            searchEngineLayout.setVisibility(VISIBLE);
            addressLayout.setVisibility(GONE);
        } else {
            searchEngineLayout.setVisibility(GONE);
            addressLayout.setVisibility(VISIBLE);
        }
    }

    public void setNightMode(boolean nightMode) {

    }

    public void refreshView() {
        onReset();
        updateSecurityIcon();

        // Refreshes the category text only while the search row is shown for a URL that still
        // matches the rule.
        if (isSearchEngineVisible() && !TextUtils.isEmpty(webView.getUrl()) && UrlFilter.matchesRemoteRule(webView.getUrl())) {
            updateSearchCategory(webView.getUrl());
        }
    }

    public void updateDefaultIcon() {
        securityIcon.setImageResource(CurrentUser.isPrivacyMode() ? R.drawable.input_privacy_icon : R.drawable.app_web_browser);
    }

    public void onRecycle() {

    }

    public void onReset() {
    }

    public View getAdBlockIconView() {
        return adBlockView;
    }

    /**
     * Priority order: SSL error, then privacy mode, then the secure icon. The secure icon shows
     * only when the URL uses the https scheme and progress is above 60.
     */
    public void updateSecurityIcon() {
        if (webView.isSslError()) {
            securityIcon.setImageResource(R.drawable.address_bar_ssl_error);
        } else if (CurrentUser.isPrivacyMode()) {
            securityIcon.setImageResource(R.drawable.input_privacy_icon);
        } else if (TextUtils.isEmpty(webView.getUrl()) ||
                !webView.getUrl().regionMatches(true, 0, "https://", 0, 8) || webView.getProgress() <= 60) {
            securityIcon.setImageResource(R.drawable.app_web_browser);
        } else {
            securityIcon.setImageResource(R.drawable.web_url_security);
        }
    }

    public void updateSearchCategory(String url) {
        if (!isSearchEngineVisible()) {
            return;
        }

        // Any failure, such as URLDecoder rejecting a malformed percent escape, falls back to the
        // same placeholder text and hint color as an empty query.
        try {
            // Decodes the whole URL first so the word parameter comes out readable; when
            // getParameter finds cats, the text becomes cats in black.
            String decodeUrl = URLDecoder.decode(url, "UTF-8");
            String category = UrlKeyEncoder.getParameter(decodeUrl, "word");
            if (!TextUtils.isEmpty(category)) {
                searchCategoryText.setText(category);
                searchCategoryText.setTextColor(ResourceUtils.getColor(R.color.black));
            } else {
                searchCategoryText.setText(ResourceUtils.getString(R.string.search_engine_text));
                searchCategoryText.setTextColor(ResourceUtils.getColor(R.color.base_edit_hint_color));
            }
        } catch (Exception e) {
            searchCategoryText.setText(ResourceUtils.getString(R.string.search_engine_text));
            searchCategoryText.setTextColor(ResourceUtils.getColor(R.color.base_edit_hint_color));
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_address_root_view) {
            // Nothing happens until a web view is set. The animation override afterwards needs the
            // context to be an Activity.
            if (webView != null) {
                String url = webView.getUrl();
                // A real query is one shown in the search row that is neither empty nor equal to
                // the placeholder text. With one, the search page opens with the query; otherwise
                // it opens with the current URL for editing.
                if (isSearchEngineVisible() && !TextUtils.isEmpty(webView.getUrl()) && UrlFilter.matchesRemoteRule(webView.getUrl())
                        && !TextUtils.isEmpty(searchCategoryText.getText().toString()) && !searchCategoryText.getText().toString().equalsIgnoreCase(ResourceUtils.getString(R.string.search_engine_text))) {
                    StatHelper.openSearchPage(view.getContext(), searchCategoryText.getText().toString(), "");
                } else {
                    StatHelper.openSearchPage(view.getContext(), "", url);
                }

                ((Activity)getContext()).overridePendingTransition(0, 0);
            }
        } else if (id == R.id.ll_search_engine_bar) {
            if (webView != null) {
                // Same test as for the root view, but without a query the search page opens with
                // neither a query nor a URL.
                if (isSearchEngineVisible() && !TextUtils.isEmpty(webView.getUrl()) && UrlFilter.matchesRemoteRule(webView.getUrl())
                        && !TextUtils.isEmpty(searchCategoryText.getText().toString()) && !searchCategoryText.getText().toString().equalsIgnoreCase(ResourceUtils.getString(R.string.search_engine_text))) {
                    StatHelper.openSearchPage(view.getContext(), searchCategoryText.getText().toString(), "");
                } else {
                    StatHelper.openSearchPage(view.getContext(), "", "");
                }

                ((Activity)getContext()).overridePendingTransition(0, 0);
            }
        } else if (id == R.id.fl_address_bar_refresh_stop) {
            // Tag 1, loading: posts 1103 and switches to the idle refresh state. Tag 2: posts 1102
            // and switches back to the stop state.
            if (((int) refreshStopView.getTag(R.id.address_bar_refresh_stop)) == 1) {
                EventPoster.postCode(1103);

                refreshStopView.setTag(R.id.address_bar_refresh_stop, 2);
                refreshIcon.setImageResource(R.drawable.address_bar_refresh);
            } else {
                EventPoster.postCode(1102);

                refreshStopView.setTag(R.id.address_bar_refresh_stop, 1);
                refreshIcon.setImageResource(R.drawable.address_bar_stop);
            }
        } else if (id == R.id.fl_address_bar_more) {
            showToolsMenu();
            EventReporter.reportWebClick(1);
        } else if (id == R.id.fl_address_bar_adblock) {
            EventPoster.postCode(1228);
        } else if (id != R.id.fl_vpn_indicator) {
            if (id != R.id.fl_msc_icon) {
                if (id == R.id.fl_search_engine) {
                    SearchEngineSwitcher.INSTANCE.show(getContext());
                } else if (id == R.id.tv_search_engine) {
                    // Posts 1102 when the category text is empty or holds anything other than the
                    // placeholder.
                    if (TextUtils.isEmpty(searchCategoryText.getText()) || !TextUtils.equals(searchCategoryText.getText().toString(), ResourceUtils.getString(R.string.search_engine_text))) {
                        EventPoster.postCode(1102);
                    }
                }
            }
        }
    }

    public void setMixedWebView(MixedWebView webView) {
        this.webView = webView;

        // Resets the icon before refreshView, which then picks the final icon from the new web
        // view's state.
        securityIcon.setImageResource(CurrentUser.isPrivacyMode() ? R.drawable.input_privacy_icon : R.drawable.app_web_browser);
        refreshView();
    }

    public void setProgress(int progress) {
        // Any value below 100 counts as loading: 42 shows the bar at 42 with the stop icon and tag
        // 1. 100 or more hides the bar and sets the refresh state.
        if (progress < 100) {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(progress);

            refreshIcon.setImageResource(R.drawable.address_bar_stop);
            refreshStopView.setTag(R.id.address_bar_refresh_stop, 1);
        } else {
            progressBar.setVisibility(GONE);

            refreshIcon.setImageResource(R.drawable.address_bar_refresh);
            refreshStopView.setTag(R.id.address_bar_refresh_stop, 2);
        }
    }

    public void setTab(BrowserTab tab) {
        this.tab = tab;
    }

    public void setText(String text) {
        // Null or empty text keeps the previous title.
        if (!TextUtils.isEmpty(text)) {
            titleText.setText(text);
        }
    }
}
