/*
 * Shows a download entry card whose appearance and "more" button both send reports built from the
 * same fields, and whose button opens the in-app download screen. Child views are looked up in
 * onFinishInflate, so the card must be inflated from a layout that contains them.
 */
package com.elbebex.filemanager.main.ui.download;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elbebex.tools.filemanager.R;

import download.report.DownloadReportInfo;
import download.report.DownloadReporter;

import io.ActivityLauncher;

public class DownloadEntryCard extends ConstraintLayout implements View.OnClickListener {

    public TextView moreButton;
    public TextView titleView;

    public DownloadEntryCard(Context context) {
        super(context);
    }

    public DownloadEntryCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public final void initViews() {
        titleView = findViewById(R.id.download_title_tv);
        moreButton = findViewById(R.id.download_more_tg);
        moreButton.setOnClickListener(this);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Runs each time this card or an ancestor becomes visible, so every hide-and-show cycle
        // sends one more report; changedView may be an ancestor rather than this card.
        if (visibility == VISIBLE) {
            DownloadReportInfo info = new DownloadReportInfo();
            info.setEventName(DownloadReporter.getClickEventName(getContext()));
            info.setSource(DownloadReporter.getFromSource(getContext()));
            info.setModule(2);
            info.setChannel(5);

            DownloadReporter.reportTasksClick(info);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.download_more_tg) {
            Intent intent = new Intent();
            intent.setAction("wifi.intent.action.FM_DOWNLOAD");
            intent.putExtra("from", "download_tab");
            // Restricting the intent to this app's package means only this app's activities can
            // receive the action.
            intent.setPackage(getContext().getPackageName());
            ActivityLauncher.start(getContext(), intent);

            // Same fields as the visibility report, but sent through reportTaskClick instead of
            // reportTasksClick.
            DownloadReportInfo info = new DownloadReportInfo();
            info.setEventName(DownloadReporter.getClickEventName(getContext()));
            info.setSource(DownloadReporter.getFromSource(getContext()));
            info.setModule(2);
            info.setChannel(5);
            DownloadReporter.reportTaskClick(info);
        }
    }
}
