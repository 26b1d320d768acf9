/*
 * Lets the user pick one of two image-blocking modes, stores the choice in AppSettings, shows a
 * confirmation toast and posts an event code, then always closes; on dismiss an optional listener
 * is told.
 */
package com.melrara.browser.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.melrara.browser.BrowserApp;
import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseDialog;
import com.elbebex.filemanager.eventbus.EventInfo;

import app.browser.util.EventPoster;
import app.settings2.AppSettings;
import app.util4.ToastUtils;

public class MenuNoImageSelectorDialog extends BaseDialog {
    public MenuNoImageDismissListener dismissListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_menu_no_image;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_imagemode_wifi).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_imagemode_disable).setOnClickListener(this::onClick);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            // Called after the base class has handled the dismissal.
            dismissListener.onDismissed(this);
        }
    }

    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_imagemode_wifi) {
            // The Wi-Fi option stores mode 1 and the disable option stores mode 2; both show the
            // same toast and post the same event code.
            AppSettings.getInstance().setBlockImages(1);
            ToastUtils.showResToast(BrowserApp.getAppContext(), R.string.msg_nopic_open);
            EventPoster.postCode(1212);
        } else if (id == R.id.tv_imagemode_disable) {
            AppSettings.getInstance().setBlockImages(2);
            ToastUtils.showResToast(BrowserApp.getAppContext(), R.string.msg_nopic_open);
            EventPoster.postCode(1212);
        }
        // Runs for every click routed here, so either option closes the dialog.
        dismiss();
    }

    @Override
    public void onEvent(EventInfo info) {
        super.onEvent(info);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public interface MenuNoImageDismissListener {
        void onDismissed(MenuNoImageSelectorDialog dialog);
    }
}
