/*
 * Home fragment of the file manager: it looks up the scroll view, the download panel and the
 * connect header card, and pushes the card below the status bar. Each resume refreshes the
 * download panel, and destruction unregisters the panel's listener.
 */
package com.elbebex.filemanager.main;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import com.elbebex.download.DownloadingPanelLayout;
import com.elbebex.filemanager.main.base.BaseFragment;
import com.elbebex.filemanager.main.ui.connect.ConnectHeadCard;
import com.elbebex.tools.filemanager.R;

import statusbar.StatusBarHelper;

/**
 * 文件管理进入首页
 */
public class FileMainFragment extends BaseFragment {
    private NestedScrollView scrollLayout;
    private DownloadingPanelLayout downloadPanelLayout;
    private ConnectHeadCard connectHeadCard;

    @Override
    public int getLayoutId() {
        return R.layout.file_main_fragment_layout;
    }

    @Override
    public void initViews(View layout) {
        scrollLayout = (NestedScrollView) layout.findViewById(R.id.scroll_layout);
        downloadPanelLayout = (DownloadingPanelLayout) layout.findViewById(R.id.download_panel_layout);
        connectHeadCard = (ConnectHeadCard) layout.findViewById(R.id.file_main_connect_entry_layout);
        // The status bar height becomes the card's top margin, so the card starts below it.
        int topHeight = StatusBarHelper.getStatusBarHeight(getContext());
        // The cast requires the card's parent to be a LinearLayout; any other parent's params
        // would throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) connectHeadCard.getLayoutParams();
        layoutParams.topMargin = topHeight;
        connectHeadCard.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards cover lifecycle calls made before initViews assigned the panel.
        if (downloadPanelLayout != null) {
            downloadPanelLayout.unregisterListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(downloadPanelLayout != null){
            downloadPanelLayout.refreshAfterChange();
        }
    }
}
