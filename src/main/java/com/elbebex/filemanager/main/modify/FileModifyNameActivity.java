/*
 * Rename screen that checks the edited name on confirm and reports a changed name through an event
 * before closing.
 */
package com.elbebex.filemanager.main.modify;

import android.text.TextUtils;
import android.view.View;

import com.elbebex.filemanager.views.TitleBarView;
import com.elbebex.tools.filemanager.R;

import app.browser.util.EventPoster;

import toast.ToastUtils;

public class FileModifyNameActivity extends ModifyFileNameBaseActivity {

    @Override
    public void initView(View view) {
        super.initView(view);
        titleBar.setTitleBarBackListener(new TitleBarView.TitleBarBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });

        titleBar.setTitleBarConfirmListener(new TitleBarView.TitleBarConfirmListener() {
            @Override
            public void onConfirm() {
                // An empty or path-like name keeps the screen open and shows a toast instead of
                // closing.
                if (!isNameValid()) {
                    ToastUtils.show(FileModifyNameActivity.this, R.string.tips_empty_filename, 3000);
                    return;
                }

                String currentName = nameEditText.getText().toString().trim();
                // The trimmed name is compared with the original, so a name that is unchanged, or
                // only padded with whitespace, closes the screen without posting.
                if (!TextUtils.equals(originalName, currentName)) {
                    EventPoster.postCodeWithText(2049, currentName);
                }
                finish();
            }
        });
    }
}
