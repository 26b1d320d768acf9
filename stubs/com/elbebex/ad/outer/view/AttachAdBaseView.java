package com.elbebex.ad.outer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.appara.feed.model.AttachItem;
import com.zennora.pro.launcher.R;

import app.timing2.TimingRecord;

/**
 * Stand-in for the in-house ad SDK's attach bar of a feed ad (an ad service, not rebuilt): a
 * RelativeLayout built by initView, told of the bound item, the download's progress and the app's
 * install; its button reads "download".
 */
public class AttachAdBaseView extends RelativeLayout {
    protected AttachItem item;

    public AttachAdBaseView(Context context) {
        this(context, null);
    }

    public AttachAdBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachAdBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
    }

    public void onBindItem(AttachItem attachItem) {
        item = attachItem;
    }

    public void onStatusChanged(TimingRecord record) {
    }

    public void onAppInstalled() {
    }

    public String getBtnTxt() {
        return getResources().getString(R.string.araapp_feed_attach_download);
    }
}
