package com.elbebex.advertise.bririnor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appara.feed.model.AttachItem;
import com.elbebex.ad.outer.view.AttachAdBaseView;
import com.zennora.pro.launcher.R;

import app.timing2.TimingRecord;

/**
 * The progress bar and the download button both fill the same frame, so the button's background
 * and text sit on top of the progress drawable.
 */
public class AttachConnectAdView extends AttachAdBaseView {

    public ProgressBar progressBar;
    public TextView downloadButton;

    public AttachConnectAdView(Context context) {
        super(context);
    }

    public AttachConnectAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachConnectAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        FrameLayout infoLayout = new FrameLayout(context);
        infoLayout.setId(R.id.feed_item_attach_info_layout);
        addView(infoLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        //精确百分比进度条
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        Drawable progressDrawable = getResources().getDrawable(R.drawable.feed_ad_connect_ad_progress_bg_layer);
        // This replaces the default horizontal track with the layered drawable, which is what the
        // progress fills.
        progressBar.setProgressDrawable(progressDrawable);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The bar must be added before the button: later FrameLayout children draw on top, so this
        // order keeps the label readable over the progress.
        infoLayout.addView(progressBar, params);
        //下载按钮
        downloadButton = new TextView(getContext());
        downloadButton.setText(R.string.araapp_feed_attach_download);
        downloadButton.setTextColor(getResources().
                getColor(R.color.araapp_feed_download_text));
        downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_attach_info_btn));
        downloadButton.setMaxLines(1);
        downloadButton.setGravity(Gravity.CENTER);
        downloadButton.setBackgroundResource(R.drawable.feed_ad_connect_ad_btn_bg);
        FrameLayout.LayoutParams downloadButtonParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        infoLayout.addView(downloadButton, downloadButtonParams);
    }

    @Override
    public void onAppInstalled() {
        super.onAppInstalled();
        progressBar.setVisibility(View.GONE);
        downloadButton.setText(R.string.araapp_feed_attach_download_installed);
        downloadButton.setTextColor(getResources().
                getColor(R.color.araapp_feed_downloaded_text));
        downloadButton.setBackgroundResource(R.drawable.feed_ad_connect_ad_btn_bg_blue);
    }

    @Override
    public void onStatusChanged(TimingRecord timingRecord) {
        super.onStatusChanged(timingRecord);
        // A null record maps to -1 and falls to the default branch. That only resets the max,
        // because updateProgress finds no usable numbers.
        switch (timingRecord != null ? timingRecord.count : -1) {
            case 1:
            case 2:
            // Statuses 1, 2 and 100 share the in-progress look: a bordered button, a visible bar
            // and the pause label.
            case 100:
                downloadButton.setTextColor(getResources().
                        getColor(R.color.araapp_feed_download_text));
                downloadButton.setBackgroundResource(R.drawable.feed_ad_connect_ad_btn_bg_border);
                ui.ViewHelper.setVisibility(progressBar, View.VISIBLE);
                downloadButton.setText(R.string.araapp_feed_attach_download_pause);
                updateProgress(timingRecord);
                break;
            // Status 4 keeps the bar's current visibility and only switches the label to resume.
            case 4:
                downloadButton.setTextColor(getResources().
                        getColor(R.color.araapp_feed_download_text));
                downloadButton.setBackgroundResource(R.drawable.feed_ad_connect_ad_btn_bg_border);
                downloadButton.setText(R.string.araapp_feed_attach_download_resume);
                updateProgress(timingRecord);
                break;
            // The bar is hidden and set to 100 first. The updateProgress call below may still
            // overwrite that value from the record.
            case 8:
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(100);
                downloadButton.setText(R.string.araapp_feed_attach_download_install);
                downloadButton.setTextColor(getResources().
                        getColor(R.color.araapp_feed_downloaded_text));
                downloadButton.setBackgroundResource(R.drawable.feed_ad_connect_ad_btn_bg_blue);
                updateProgress(timingRecord);
                break;
            // Status 16 shows the bar again and restores the same label that onBindItem uses.
            case 16:
                ui.ViewHelper.setVisibility(progressBar, View.VISIBLE);
                downloadButton.setText(getBtnTxt());
                downloadButton.setTextColor(getResources().
                        getColor(R.color.araapp_feed_download_text));
                updateProgress(timingRecord);
                break;
            default:
                updateProgress(timingRecord);
                break;
        }
    }

    @Override
    public void onBindItem(AttachItem attachItem) {
        super.onBindItem(attachItem);
        // A freshly bound item starts with no visible progress until a status arrives.
        ui.ViewHelper.setVisibility(progressBar, View.GONE);
        downloadButton.setText(getBtnTxt());
    }

    public final void updateProgress(TimingRecord timingRecord) {
        long endTime = 0;
        long elapsed = 0;
        int status = 0;
        if (timingRecord != null) {
            endTime = timingRecord.endTime;
            elapsed = timingRecord.elapsed;
            status = timingRecord.status;
        }
        progressBar.setMax(100);
        // The max is always 100, so progress is endTime as a share of elapsed. For example, 30 of
        // 120 gives 25, and 1 of 3 truncates to 33. elapsed > 0 avoids dividing by zero, and
        // endTime <= elapsed keeps the result at 100 or below.
        if (endTime >= 0 && elapsed > 0 && endTime <= elapsed) {
            progressBar.setProgress((int) ((endTime * 1.0f / elapsed) * 100));
        } else if (status > 0) {
            progressBar.setProgress(status);
        }
    }
}
