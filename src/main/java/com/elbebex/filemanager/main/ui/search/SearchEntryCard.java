/*
 * Card that shows a featured search keyword and a row of suggested keyword tags loaded by
 * EntryLoader, and opens matching screens on click. Each time the card becomes visible it reports
 * an impression and calls refreshData, which reuses one loader whose callback bindData fills the
 * keyword from the first item of group "fileSearch01" and the tags from group "fileSearch02".
 * Clicks on the fixed views go through onClick and clicks on tags through onTagClicked, and each
 * click is also reported.
 */
package com.elbebex.filemanager.main.ui.search;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.elbebex.tools.filemanager.R;

import java.util.List;

import common.CollectionUtils;
import common.DisplayUtils;

import model.ActionInfo;
import model.PageGroup;
import model.PageResponse;

import request.RequestContext;

import download.report.DownloadReporter;

import io.ActivityLauncher;

import app.opener.DetailOpener;
import app.opener.IntentLauncher;

import loader.EntryLoader;

public class SearchEntryCard extends ConstraintLayout implements View.OnClickListener {

    public TextView keywordsText;
    public FlexboxLayout tagsLayout;
    public LinearLayout searchLayout;
    public TextView moreText;

    /**
     * Holds the first "fileSearch01" item; while it is null, tapping the search layout does
     * nothing.
     */
    public ActionInfo currentEntry;

    public EntryLoader entryLoader;

    public SearchEntryCard(Context context) {
        super(context);
    }

    public SearchEntryCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups need the inflated children, so binding waits until inflation ends.
        bindViews();
    }

    public final void bindViews() {
        keywordsText = findViewById(R.id.search_keywords_tv);
        tagsLayout = findViewById(R.id.file_main_flex_layout);
        searchLayout = findViewById(R.id.search_layout);
        moreText = findViewById(R.id.search_more_tg);

        searchLayout.setOnClickListener(this);
        moreText.setOnClickListener(this);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Fires on every change to visible, so showing the card again reports again and reloads.
        if (visibility == VISIBLE) {
            DownloadReporter.reportSiteShow(DownloadReporter.getFromSource(getContext()),
                    DownloadReporter.buildLabelJson(2, getContext().getString(R.string.file_manager_recent_txt_enter_more)));
            refreshData();
        }
    }

    public void refreshData() {
        if (entryLoader == null) {
            entryLoader = new EntryLoader();
        }
        // The listener is set again on each refresh, so the loader always calls back into this
        // card.
        entryLoader.setListener(this::bindEntry);
        entryLoader.load();
    }

    private void bindEntry(RequestContext context, PageResponse response) {
        bindData(context, response);
    }

    public final void bindData(RequestContext context, PageResponse response) {
        // Before views are bound, the keyword part is skipped, but the tag group is still handled.
        if (keywordsText != null) {
            PageGroup group = response.getGroup("fileSearch01");
            if (group != null && CollectionUtils.isNotEmpty(group.getItems())) {
                // Only the first item is used; if it is null, currentEntry becomes null and the
                // old keyword text stays.
                currentEntry = group.getItems().get(0);
                if (currentEntry != null) {
                    DownloadReporter.reportSiteShow(DownloadReporter.getFromSource(getContext()),
                            DownloadReporter.buildLabelJson(1, currentEntry.getKeyword()));
                    keywordsText.setText(currentEntry.getKeyword());
                }
            }
        }
        PageGroup group = response.getGroup("fileSearch02");
        if (group != null) {
            setTagsData(group.getItems());
        }
    }

    private void setTagsData(List<ActionInfo> data) {
        if (tagsLayout == null || CollectionUtils.isEmpty(data)) {
            return;
        }

        // The old child count is read before the loop; pos counts the tags actually used. With 3
        // existing tags and 5 items of which 1 has no keyword, the first 3 views are reused, 1 is
        // added and nothing is removed.
        int childCount = tagsLayout.getChildCount();
        int pos = 0;
        for (int i = 0; i < data.size(); i++) {
            ActionInfo actionInfo = data.get(i);
            // Items with no keyword are skipped and take no tag view.
            if (actionInfo == null || TextUtils.isEmpty(actionInfo.getKeyword())) {
                continue;
            }

            TextView textView;
            if (pos < childCount) {
                textView = (TextView) tagsLayout.getChildAt(pos);
                textView.setText(actionInfo.getKeyword());
            } else {
                // New tags get one line, centred text, 12dp by 5dp padding, 13sp text, and 6dp top
                // and right margins.
                textView = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setBackgroundResource(R.drawable.file_main_search_tag_bg);
                textView.setMaxLines(1);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                textView.setPadding(DisplayUtils.dp2px(12f), DisplayUtils.dp2px(5f),
                        DisplayUtils.dp2px(12f), DisplayUtils.dp2px(5f));
                textView.setTextSize(13f);
                layoutParams.topMargin = DisplayUtils.dp2px(6f);
                layoutParams.rightMargin = DisplayUtils.dp2px(6f);
                tagsLayout.addView(textView, layoutParams);
                textView.setText(actionInfo.getKeyword());
            }
            pos++;
            // An impression is reported for every tag on every bind.
            DownloadReporter.reportSiteShow(DownloadReporter.getFromSource(getContext()),
                    DownloadReporter.buildLabelJson(1, actionInfo.getKeyword()));
            // The listener is replaced on reused views so a click always opens that view's current
            // item.
            textView.setOnClickListener((v) -> {
                onTagClicked(actionInfo, v);
            });
        }
        // Extra old views are dropped, for example 2 valid items over 3 children removes 1 view.
        // Null or empty data returns earlier, so the old tags stay.
        if (pos < childCount) {
            tagsLayout.removeViews(pos, childCount - pos);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_more_tg) {
            Intent intent = new Intent();
            // An implicit action limited to this app's own package, with "from" set to "2".
            intent.setAction("wifi.intent.action.WEB_CATEGORY");
            intent.putExtra("from", "2");
            intent.setPackage(getContext().getPackageName());
            ActivityLauncher.startActivity(getContext(), intent);
            DownloadReporter.reportSiteClick(DownloadReporter.getFromSource(getContext()),
                    DownloadReporter.buildLabelJson(2, getContext().getString(R.string.file_manager_recent_txt_enter_more)));
        } else if (id == R.id.search_layout) {
            if (currentEntry != null) {
                DetailOpener.openDetail(getContext(), currentEntry);
                DownloadReporter.reportSiteClick(DownloadReporter.getFromSource(getContext()),
                        DownloadReporter.buildLabelJson(2, currentEntry.getKeyword()));
            }
        }
    }

    private void onTagClicked(ActionInfo actionInfo, View view) {
        // A non-zero file type opens the search result screen; otherwise link type 0 opens a web
        // search and any other link type opens the detail screen.
        if (actionInfo.getFileType() != 0) {
            IntentLauncher.startSearchResult(getContext(), actionInfo);
        } else {
            if (actionInfo.getLinkType() == 0) {
                IntentLauncher.startWebSearch(getContext(), actionInfo);
            } else {
                DetailOpener.openDetail(getContext(), actionInfo);
            }
        }
        // The click is reported after routing, whichever branch ran.
        DownloadReporter.reportSiteClick(DownloadReporter.getFromSource(getContext()),
                DownloadReporter.buildLabelJson(2, actionInfo.getKeyword()));
    }
}
