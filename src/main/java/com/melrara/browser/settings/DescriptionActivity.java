/*
 * Shows an about screen: a back action that finishes the activity, a feedback mail label that
 * opens a mail composer when tapped, and the app version. The composer is opened with an
 * ACTION_SENDTO mailto intent, and if no app can handle it a toast is shown instead.
 */
package com.melrara.browser.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.widget.ActionBarView;

import app.util4.StatusBarUtil;
import app.util4.ToastUtils;
import app.ui.base.BaseActivity;
import app.browser.util.AppInfoUtil;

public class DescriptionActivity extends BaseActivity {
    public ActionBarView actionBar;
    public TextView mailView;
    public TextView versionView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Styles the status bar after the base onCreate has run.
        StatusBarUtil.setStatusBar(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_description;
    }

    @Override
    public void initViews(View v) {
        actionBar = v.findViewById(R.id.tbv_description);
        mailView = v.findViewById(R.id.description_mail);
        versionView = v.findViewById(R.id.app_version);

        actionBar.setDriverVisibility(false);
        actionBar.setTitleBarBackListener(new ActionBarView.BackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });


        // The address is passed into a format string resource, so the text around it comes from
        // resources.
        mailView.setText(getString(R.string.description_mail, "feedback@mail.example"));

        mailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedbackMail();
            }
        });

        String version = AppInfoUtil.getVersionName(this);
        // When the version name is null or empty, the version view keeps whatever the layout set.
        if (!TextUtils.isEmpty(version)) {
            versionView.setText("V" + version);
        }
    }

    /**
     * 发送邮件
     */
    public final void sendFeedbackMail() {
        try {
            Uri uri = Uri.parse("mailto:feedback@support.example");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            // FLAG_ACTIVITY_NEW_TASK opens the mail app in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(getApplicationContext(), R.string.description_mail_open_fail);
        }
    }
}
