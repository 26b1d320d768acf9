package com.elbebex.download;

import android.text.TextUtils;
import android.view.View;

import com.elbebex.filemanager.views.TitleBarView;
import com.elbebex.tools.filemanager.R;

import app.browser.util.EventPoster;

import toast.ToastUtils;

/**
 * Rename screen of a file the browser is about to download (wifi.intent.action.FM_DOWNLOAD_MODIFY,
 * opened by the download sheet). Confirm rejects invalid names and posts event 1221 with the new
 * name, which the browser's DownloadHandler puts into its sheet; an apk keeps its ".apk".
 */
public class DownloadModifyNameActivity extends ModifyFileNameBaseActivity {

    @Override
    public void initViews(View view) {
        super.initViews(view);
        titleBar.setTitleBarBackListener(new TitleBarView.TitleBarBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        titleBar.setTitleBarConfirmListener(new TitleBarView.TitleBarConfirmListener() {
            @Override
            public void onConfirm() {
                if (!isNameValid()) {
                    ToastUtils.show(DownloadModifyNameActivity.this, R.string.tips_empty_filename, 3000);
                    return;
                }
                String name = nameEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(suffix) && !name.endsWith("." + suffix)) {
                    name = name + "." + suffix;
                }
                EventPoster.postCodeWithText(1221, name);
                finish();
            }
        });
    }
}
