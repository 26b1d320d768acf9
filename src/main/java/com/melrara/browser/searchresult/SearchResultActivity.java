/*
 * Shows suggestions for a search begun elsewhere and turns a chosen suggestion into a browser URL.
 * initViews reads the title, origin, relation id and previous page from the launching intent into
 * searchParams, wires the back, container and suggestion clicks, then asks the view model for
 * suggestions with onSuggestResult as the callback. Suggestion clicks go through navigateTo, which
 * builds a search or direct URL and hands it to StatHelper.openUrl, while back and container
 * clicks close or reopen this screen. Most user actions also report a fixed click code to
 * EventReporter.
 */
package com.melrara.browser.searchresult;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.view.SearchSuggestView;

import app.browser.util.SearchConfig;
import app.browser.util.UrlKeyEncoder;
import app.ui.base.BaseActivity;
import app.util4.StatusBarUtil;

import analytics.EventReporter;

import adapters.SuggestItem;

import helper.StatHelper;

import model.SuggestEntry;
import model.SuggestLink;
import suggest.SuggestSet;

import collections.CollectionUtils;

import params.SearchParams;

import kotlin.Unit;

import number.NumberUtils;

public class SearchResultActivity extends BaseActivity {
    public SearchResultViewModel viewModel;
    public SearchSuggestView suggestView;
    public SearchParams searchParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Obtained before super.onCreate so it already exists if the base class runs initViews
        // from there; loadSuggestions skips loading while it is null.
        viewModel = ViewModelProviders.of(this).get(SearchResultViewModel.class);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.address_bar_input_bg), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initViews(View rootView) {
        searchParams = parseIntentParams();

        suggestView = rootView.findViewById(R.id.search_suggest_view);
        View searchBack = findViewById(R.id.fl_search_back);
        searchBack.setOnClickListener(this::onBackClicked);

        TextView editText = findViewById(R.id.et_search);
        editText.setText(searchParams.getTitle());

        View container = findViewById(R.id.search_result_container);
        container.setOnClickListener(this::onContainerClicked);

        // Each click path passes its own fixed code to reportSearchResultClick: 1 for the
        // container, 2 for an entry, 3 for a link and 4 for back.
        suggestView.setSuggestItemClick(new SuggestItem() {
            @Override
            public void onEntryClick(SuggestEntry entry) {
                if (entry != null) {
                    navigateTo(entry.getKeyword());
                    EventReporter.reportSearchResultClick("2", entry.getReportId());
                }
            }

            @Override
            public void onLinkClick(SuggestLink link) {
                if (link != null) {
                    navigateTo(link.getUrl());
                    EventReporter.reportSearchResultClick("3", link.getReportId());
                }
            }
        });

        // load suggestion
        loadSuggestions(searchParams.getTitle(), searchParams.getRelateId());
        // report
        EventReporter.reportSearchResultShow(searchParams.getPreviousPage());
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onContainerClicked(View v) {
        // When opened from home, tapping the area just closes this screen with no transition
        // animation; from any other origin it opens a new search result for the same title and
        // relation id.
        if (TextUtils.equals(searchParams.getFrom(), SearchParams.FROM_HOME)) {
            EventReporter.reportSearchResultClick("1", "");
            finish();
            overridePendingTransition(0, 0);
        } else {
            StatHelper.openSearchResult(
                    v.getContext(),
                    searchParams.getTitle(),
                    "",
                    searchParams.getRelateId(),
                    searchParams.getPreviousPage(),
                    false
            );
        }
    }

    /**
     * Returns null as its Unit because it serves as a Kotlin function-typed callback. With no
     * suggestions but a direct entry, the entry's URL opens and this screen finishes, so an empty
     * list is never shown; otherwise the view is made visible and filled. Nothing happens while
     * suggestView is unset.
     */
    private Unit onSuggestResult(SuggestSet suggestSet) {
        if (suggestView != null) {
            if (CollectionUtils.isEmpty(suggestSet.getSuggestions()) && suggestSet.getDirectEntry() != null) {
                navigateTo(suggestSet.getDirectEntry().getUrl());
                finish();
            } else {
                suggestView.setVisibility(View.VISIBLE);
                suggestView.showSuggestions(suggestSet);
            }
        }
        return null;
    }

    /**
     * The first emptiness check guards trim against null; the second is needed because input of
     * only spaces trims to an empty string and then opens nothing. Text classed as a search
     * keyword is put into the configured search URL at its %s placeholder; anything else goes
     * through URLUtil.guessUrl.
     */
    public void navigateTo(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            keyword = keyword.trim();
        }
        if (!TextUtils.isEmpty(keyword)) {
            boolean isSearchKeyword = UrlKeyEncoder.isSearchKeyword(keyword);
            String url = isSearchKeyword
                    ? URLUtil.composeSearchUrl(keyword, SearchConfig.getSearchUrl(), "%s")
                    : URLUtil.guessUrl(keyword);
            // openInBrowser drops an empty or null URL, so a keyword that yields no URL opens
            // nothing.
            openInBrowser(url);
        }
    }

    @Override
    public void onBackPressed() {
        EventReporter.reportSearchResultClick("4", "");
        super.onBackPressed();
    }

    /**
     * Copies only the extras that are present, leaving SearchParams defaults for the rest.
     * relateId arrives as a string and is parsed by NumberUtils.parseIntOrDefault with 0 as the
     * fallback, while an empty string sets 0 directly. Returns null only when the activity has no
     * intent.
     */
    public final SearchParams parseIntentParams() {
        Intent intent = getIntent();
        SearchParams params = new SearchParams();
        if (intent != null) {
            if (intent.hasExtra("title")) {
                params.setTitle(intent.getStringExtra("title"));
            }
            if (intent.hasExtra("from")) {
                params.setFrom(intent.getStringExtra("from"));
            }
            if (intent.hasExtra("relateId")) {
                String relateId = intent.getStringExtra("relateId");
                if (!TextUtils.isEmpty(relateId)) {
                    params.setRelateId(NumberUtils.parseIntOrDefault(relateId, 0));
                } else {
                    params.setRelateId(0);
                }
            }
            if (intent.hasExtra("previousPage")) {
                params.setPreviousPage(intent.getStringExtra("previousPage"));
            }
            return params;
        }
        return null;
    }

    public final void openInBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        StatHelper.openUrl(this, url);
    }

    public final void loadSuggestions(String title, int relateId) {
        if (viewModel == null) {
            return;
        }
        viewModel.loadSuggestions(title, relateId, this::onSuggestResult);
    }

}
