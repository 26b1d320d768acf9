package com.elbebex.download;

import android.view.View;

import com.elbebex.filemanager.views.FileTitleBarView;
import com.elbebex.tools.filemanager.R;

import base.BaseActivity;

/**
 * The download screen (action wifi.intent.action.FM_DOWNLOAD, also opened from the download
 * notification): a title bar over the download panel with all its tabs. The panel is released
 * when the screen goes.
 */
public class DownloadActivity extends BaseActivity {

    public DownloadingPanelLayout panelLayout;

    @Override
    public int getLayoutId() {
        return R.layout.file_download_activity;
    }

    @Override
    public void initViews(View contentView) {
        FileTitleBarView titleBar = findViewById(R.id.download_title_bar);
        titleBar.setTitle(getString(R.string.download_activity_title));
        titleBar.setTitleBarBackListener(this::finish);
        panelLayout = findViewById(R.id.download_panel);
        // The browser's "download again" hands the link on: its old task goes and it is fetched anew.
        if (getIntent().hasExtra("redownload_url")) {
            panelLayout.resumeTaskById(getIntent().getStringExtra("redownload_url"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        panelLayout.refreshAfterChange();
    }

    @Override
    public void onDestroy() {
        panelLayout.unregisterListener();
        super.onDestroy();
    }
}
